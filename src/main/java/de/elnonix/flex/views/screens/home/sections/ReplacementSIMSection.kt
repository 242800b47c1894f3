/*
 * Shows a replacement SIM order's status on the home screen: a hint while the order is in progress
 * and an error box when it has a problem, or both at once if both hold. The public composable
 * reads customer state, app state and navigation, then passes plain values to the private content.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.canOrderReplacementSIM
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState
import de.elnonix.flex.models.appstate.replacementSIM

@Composable
fun ReplacementSIMSection() {
    val isOrderPendingPayment = rememberCustomerState {
        // No replacement SIM, or no order state, counts as not in progress.
        replacementSIM?.orderState?.isInProgress() ?: false
    }
    val orderProblem = rememberCustomerState {
        replacementSIM?.orderState?.problem
    }
    val canOrder = rememberAppState { canOrderReplacementSIM }
    val navigation = LocalNavigationAccess.current

    ReplacementSIMContent(
        pendingPayment = isOrderPendingPayment.value,
        problem = orderProblem.value,
        canOrder = canOrder.value,
        onOrderClick = {
            navigation.startFlowAt(FlexDestination.OrderReplacementSIM, null)
        }
    )
}

@Composable
private fun ReplacementSIMContent(
    pendingPayment: Boolean,
    problem: ProcessState.Problem?,
    canOrder: Boolean,
    onOrderClick: () -> Unit
) {
    if (pendingPayment) {
        Infobox(
            text = stringResource(R.string.Flex_simManager_ReplacementSim_ProcessHint)
        )
    }
    problem?.let {
        // The box is tappable, restarting the order flow, only when the problem is fixable and app
        // state allows ordering; otherwise onClick is null.
        Errorbox(
            text = stringResource(
                when (it.reason) {
                    // Only a payment problem gets its own text, and every other reason shares the
                    // generic description.
                    ProcessState.ProblemReason.paymentProblem ->
                        R.string.Flex_simManager_ReplacementSim_PaymentProblem
                    else ->
                        R.string.Flex_simManager_ReplacementSim_ProblemDescription
                }
            ),
            onClick = if (it.isFixable && canOrder) onOrderClick else null
        )
    }
}
