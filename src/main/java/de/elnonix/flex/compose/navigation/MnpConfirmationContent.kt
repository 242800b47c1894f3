/*
 * Composable lambda that forwards the received TanReference to MNPConfirmationScreen; @JvmField
 * exposes it to Java as a field without a getter.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.views.screens.numberselection.MNPConfirmationScreen

@JvmField
internal val mnpConfirmationContent: @Composable (TanReference) -> Unit =
    { reference: TanReference ->
        MNPConfirmationScreen(reference)
    }
