package de.elnonix.flex.repositories.appstatestore.patches

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.appstatestore.AppStatePatch

class PaymentMethodFailedPatch : AppStatePatch {

    override val name: String get() = PaymentMethodFailedPatch::class.simpleName!!

    override fun apply(appState: AppState): AppState {

        val currentCustomerState = appState.customerState
        // Dropping the entitled payment method is the only change; every other field is copied.
        val updatedCustomerState = currentCustomerState.copy(
            paymentMethod = null,
        )

        return appState.copy(
            customerState = updatedCustomerState
        )
    }
}
