/*
 * Records a denied activation on the customer product. The product is ended now, marked as
 * terminated by the provider, and given a new activation state whose problem is not fixable by the
 * user. The rest of the app state is copied unchanged.
 */
package de.elnonix.flex.repositories.appstatestore.patches

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.customer.LineActivationProblem
import de.elnonix.flex.models.appstate.customer.LineActivationState
import de.elnonix.flex.models.appstate.customer.TerminationMode
import de.elnonix.flex.repositories.appstatestore.AppStatePatch

class ActivationDeniedPatch : AppStatePatch {

    override val name: String = ActivationDeniedPatch::class.simpleName!!

    override fun apply(state: AppState): AppState {

        val currentCustomerState = state.customerState
        // With no product, the ?. call leaves updatedProduct null, so the returned state also has
        // no product.
        val currentProduct = currentCustomerState.customerProduct
        // A denied activation also ends the product, terminated by the provider
        val updatedProduct = currentProduct?.copy(
            endDate = CustomDateTime.now(),
            terminationMode = TerminationMode.byProvider,
            activationState = LineActivationState(
                startDate = CustomDateTime.now(),
                problem = LineActivationProblem(
                    reason = LineActivationProblem.ProblemReason.denied,
                    isFixableByUser = false,
                    null
                )
            )
        )

        return state.copy(
            customerState = currentCustomerState.copy(
                customerProduct = updatedProduct
            )
        )
    }
}
