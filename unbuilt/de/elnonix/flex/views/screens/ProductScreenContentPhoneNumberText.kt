/*
 * Renders a caption above the phone number as two stacked Text elements, falling back to a
 * no-number string when phoneNumber is null.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.models.PhoneNumber

class ProductScreenContentPhoneNumberText(private val phoneNumber: PhoneNumber?) {
    @Composable operator fun invoke() {
        // Top padding uses spacingSmall from localAppDimens, separating the caption from whatever
        // is composed before it.
        Text(
            text = stringResource(2131886927),
            fontWeight = FontWeight.f(),
            color = MaterialTheme.colors.d(),
            modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
        )
        // Unlike the caption, this Text takes its color from getTextColorForTheme and sets no font
        // weight.
        Text(
            text = phoneNumber?.formattedNumber ?: stringResource(R.string.com_freenet_flex_mobileproduct_nophonenumber),
            color = MaterialTheme.colors.getTextColorForTheme()
        )
    }
}
