/*
 * Reports whether LocalAppState holds a voucher, by checking only that the voucher is non-null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.LocalAppState

object HasVoucherSelector: (LocalAppState) -> Boolean {
    override fun invoke(state: LocalAppState): Boolean {
        return state.voucher != null
    }
}
