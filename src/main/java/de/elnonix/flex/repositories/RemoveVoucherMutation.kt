/*
 * Returns a copy of the app state with any voucher removed and other fields unchanged.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

internal object RemoveVoucherMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(voucher = null)
}
