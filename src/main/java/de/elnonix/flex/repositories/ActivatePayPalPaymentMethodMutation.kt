package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

/**
 * Stateless mutation: returns a copy with paypalChallengeID cleared and other fields carried over.
 */
internal object ActivatePayPalPaymentMethodMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(
        paypalChallengeID = null
    )
}
