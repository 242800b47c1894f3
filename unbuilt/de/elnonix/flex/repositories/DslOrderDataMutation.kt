package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

object DslOrderDataMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        // Clears the stored order data while still flagging it as entered.
        return state.copy(
            dslOrderData = null,
            dslOrderDataEntered = true
        )
    }
}
