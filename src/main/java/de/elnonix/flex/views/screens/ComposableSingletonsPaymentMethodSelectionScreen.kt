/*
 * Keeps shared composable lambdas for the payment method selection screen: a localized title, a
 * top bar that reuses it, and two error-state previews.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.Price

object ComposableSingletonsPaymentMethodSelectionScreen {
    /**
     * Also read by topBar, so changing this text changes the top bar title.
     */
    @JvmField
    var titleText: @Composable () -> Unit = {
        Text(stringResource(2131886915))
    }

    // Top bar shown above the payment method selection, padded by the scaffold
    @JvmField
    var topBar: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = titleText)
    }

    @JvmField
    var previewWithError: @Composable () -> Unit = {
        PaymentMethodSelectionContent({}, {}, Price("10.00"), false, "Oh noes", null)
    }

    /**
     * Same as previewWithError, but also passes an email address as the last argument.
     */
    @JvmField
    var previewWithErrorAndEmail: @Composable () -> Unit = {
        PaymentMethodSelectionContent({}, {}, Price("10.00"), false, "Oh noes", "test.user@mail.example")
    }
}
