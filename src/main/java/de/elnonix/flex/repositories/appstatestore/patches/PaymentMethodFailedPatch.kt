package de.elnonix.flex.repositories.appstatestore.patches

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.appstatestore.AppStatePatch

class PaymentMethodFailedPatch : AppStatePatch {

    override val name: String = PaymentMethodFailedPatch::class.simpleName!!

    override fun apply(state: AppState): AppState {

        val currentCustomerState = state.customerState
        // Dropping the payment method is the only change; every other field is copied.
        val updatedCustomerState = currentCustomerState.copy(
            paymentMethod = null,
        )

        return state.copy(
            customerState = updatedCustomerState
        )
    }
}
