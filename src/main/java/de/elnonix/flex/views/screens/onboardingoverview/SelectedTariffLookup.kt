/*
 * Resolves which tariff to show from three observed states, preferring the explicitly selected
 * tariff.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.State

import de.elnonix.flex.compose.components.AvailableTariffState
import de.elnonix.flex.models.appstate.product_services.TariffProductService

/**
 * Returns null when there is no selection and no available tariff matches. If several tariffs
 * share an id, find returns the first in list order.
 */
internal class SelectedTariffLookup(
    private val selectedTariff: State<TariffProductService?>,
    private val availableTariffs: State<AvailableTariffState>,
    private val pickedTariffId: State<TariffProductService.Id?>,
) : () -> TariffProductService? {

    // Falls back to the available tariff matching the picked tariff id.
    override fun invoke(): TariffProductService? =
        selectedTariff.value ?: availableTariffs.value.tariffs.find { it.id == pickedTariffId.value }
}
