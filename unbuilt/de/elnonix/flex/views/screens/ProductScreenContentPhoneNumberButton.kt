/*
 * Renders the line number in a HighlightedTextBox under a fixed label.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.models.PhoneNumber

class ProductScreenContentPhoneNumberButton(private val phoneNumber: PhoneNumber?) {
    @Composable operator fun invoke() {
        // A null phoneNumber falls back to the no-phone-number string, so the box never shows
        // empty text.
        HighlightedTextBox(
            label = stringResource(R.string.com_freenet_flex_changelinenumber_linenumber),
            text = phoneNumber?.formattedNumber ?: stringResource(R.string.com_freenet_flex_mobileproduct_nophonenumber)
        )
    }
}
