/*
 * Returns a copy of LocalAppState holding the given voucher, which replaces any earlier voucher;
 * other fields stay unchanged.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher

class VoucherMutation(
    private val voucher: Voucher,
) : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(
            voucher = voucher
        )
    }
}
