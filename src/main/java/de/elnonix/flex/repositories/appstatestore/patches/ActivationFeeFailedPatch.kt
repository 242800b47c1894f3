/*
 * Marks the customer product's activation as failed with a payment problem the user can fix, with
 * the activation state starting now. Unlike the denied patch, it leaves the product's end date and
 * termination mode as they were.
 */
package de.elnonix.flex.repositories.appstatestore.patches

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.customer.LineActivationProblem
import de.elnonix.flex.models.appstate.customer.LineActivationState
import de.elnonix.flex.repositories.appstatestore.AppStatePatch

class ActivationFeeFailedPatch : AppStatePatch {

    override val name: String = ActivationFeeFailedPatch::class.simpleName!!

    override fun apply(state: AppState): AppState {

        val currentCustomerState = state.customerState
        val currentProduct = currentCustomerState.customerProduct
        // Only activationState is replaced, and a missing product stays null.
        val updatedProduct = currentProduct?.copy(
            activationState = LineActivationState(
                startDate = CustomDateTime.now(),
                problem = LineActivationProblem(
                    reason = LineActivationProblem.ProblemReason.paymentProblem,
                    isFixableByUser = true,
                    null
                ),
                null
            )
        )

        // The nested copy changes only customerProduct, so all other customer and app state fields
        // carry over.
        return state.copy(
            customerState = currentCustomerState.copy(
                customerProduct = updatedProduct
            )
        )
    }
}
