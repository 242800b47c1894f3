/*
 * Sets didUpdateInvalidDslOrderData to true on a copy of LocalAppState and leaves every other
 * field unchanged.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

object DslOrderDataMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        // Flags the order data as entered.
        return state.copy(
            didUpdateInvalidDslOrderData = true
        )
    }
}
