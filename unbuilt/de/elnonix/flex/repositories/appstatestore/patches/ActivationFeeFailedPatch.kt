package de.elnonix.flex.repositories.appstatestore.patches

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.customer.LineActivationProblem
import de.elnonix.flex.models.appstate.customer.LineActivationState
import de.elnonix.flex.repositories.appstatestore.AppStatePatch

/**
 * Records a payment problem on line activation. Termination fields are left as they were.
 */
class ActivationFeeFailedPatch : AppStatePatch {

    override fun getName(): String = ActivationFeeFailedPatch::class.simpleName!!

    override fun apply(appState: AppState): AppState {

        val currentCustomerState = appState.customerState
        val currentProduct = currentCustomerState.customerProduct
        // Unlike a denial, this problem is marked resolvable. A missing product stays null.
        val updatedProduct = currentProduct?.copy(
            lineActivationState = LineActivationState(
                failureHasOccurred = CustomDateTime.now,
                problem = LineActivationProblem(
                    problemReason = LineActivationProblem.ProblemReason.paymentProblem,
                    isResolvable = true
                ),
                null
            )
        )

        return appState.copy(
            customerState = currentCustomerState.copy(
                customerProduct = updatedProduct
            )
        )
    }
}
