/*
 * Pairs a customer address with a list of tariff product services.
 */
package de.elnonix.flex.models

import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.product_services.TariffProductService

data class AvailableTariffsResult(

    val address: Address,
    val tariffs: List<TariffProductService>
)
