/*
 * Immutable UI snapshot of the tariff lists, an optional pause tariff, loading and error status,
 * and a reload callback.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.appstate.product_services.TariffProductService

data class AvailableTariffState(
    val allTariffs: List<TariffProductService>,
    val tariffs: ArrayList<TariffProductService>,
    val pauseTariff: TariffProductService?,
    val isLoading: Boolean,
    val error: Exception?,
    val onReload: () -> Unit
)
