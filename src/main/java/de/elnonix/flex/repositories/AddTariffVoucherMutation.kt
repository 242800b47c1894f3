/*
 * Clears the current voucher in a copy of the app state when it is not valid for the added
 * service's product.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.product_services.TariffProductService

internal class AddTariffVoucherMutation(private val service: TariffProductService) : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState): LocalAppState {
        val voucher = localAppState.voucher
        // Drops a voucher that does not apply to the added tariff's product
        return if (voucher != null && !voucher.isValidForProduct(service.product)) {
            localAppState.copy(voucher = null)
        } else {
            // No field changes here, yet a new copy is still returned rather than the input
            // instance.
            localAppState.copy()
        }
    }
}
