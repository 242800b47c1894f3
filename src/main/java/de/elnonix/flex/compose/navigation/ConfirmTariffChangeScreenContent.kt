/*
 * Navigation content that passes the chosen TariffProductService straight to
 * ConfirmTariffChangeScreen; the class keeps no state, so callers share its single companion
 * instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.views.screens.ConfirmTariffChangeScreen

internal class ConfirmTariffChangeScreenContent
{
    @Composable
    operator fun invoke(tariff: TariffProductService)
    {
        ConfirmTariffChangeScreen(tariff)
    }

    companion object
    {
        val instance = ConfirmTariffChangeScreenContent()
    }
}
