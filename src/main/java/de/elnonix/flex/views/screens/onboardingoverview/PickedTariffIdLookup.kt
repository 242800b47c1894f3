/*
 * Reads the tariff id from the locally picked tariff, returning null while nothing has been
 * picked.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.product_services.TariffProductService

internal object PickedTariffIdLookup : (LocalAppState) -> TariffProductService.Id? {

    override fun invoke(state: LocalAppState): TariffProductService.Id? =
        state.pickedTariff?.tariffId
}
