/*
 * Maps a customer state to the product service of its active tariff, giving null when there is no
 * active tariff.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.activeTariff
import de.elnonix.flex.models.appstate.product_services.TariffProductService

internal object ActiveTariffLookup : (CustomerState) -> TariffProductService? {

    override fun invoke(state: CustomerState): TariffProductService? =
        state.activeTariff?.productService
}
