package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

/**
 * Stateless mutation: returns a copy with paymentMethod cleared and other fields carried over.
 */
internal object ActivatePayPalPaymentMethodMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(
        paymentMethod = null
    )
}
