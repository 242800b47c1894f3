/*
 * Stores a chosen tariff as two serializable ids; each read of product looks the id up again, so
 * an unknown productId gives flex.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.product_services.TariffProductService
import kotlinx.serialization.Serializable

@Serializable
data class PickedTariff(
    val productId: Product.Id,
    val tariffId: TariffProductService.Id,
) {
    val product: Product get() = Product.byId(productId)
}
