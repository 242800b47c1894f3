/*
 * Builds the home screen's onboarding status boxes from app and customer state, read through the
 * remember-state helpers. Three independent groups are stacked: SIM activation, order payment or
 * onboarding, and delivery tracking. Each group shows at most one box, chosen by an if/else chain.
 * Clicks either start a flow through LocalNavigationAccess or open the tracking URL via
 * rememberOpenCustomTab.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.FlowIdentifier
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.delivery
import de.elnonix.flex.models.appstate.hasLineInDelivery
import de.elnonix.flex.models.appstate.hasOrderPaymentFailed
import de.elnonix.flex.models.appstate.isActivationInProgress
import de.elnonix.flex.models.appstate.isLineActivationNeeded
import de.elnonix.flex.models.appstate.isOnboardingAvailable
import de.elnonix.flex.models.appstate.isOrderPendingPayment
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.views.screens.home.rememberOpenCustomTab

@Composable
fun OnboardingSection() {
    val navigationAccess = LocalNavigationAccess.current
    val isOnboardingAvailable by rememberAppState { isOnboardingAvailable }
    val hasOrderPaymentFailed by rememberCustomerState {
        hasOrderPaymentFailed
    }
    val isOrderPendingPayment by rememberCustomerState {
        isOrderPendingPayment
    }
    // The line's own activation flag and a replacement SIM whose activation state reports in
    // progress both count; a missing replacement SIM or activation state counts as false.
    val isActivationInProgress by rememberCustomerState {
        isActivationInProgress ||
            replacementSIM?.activationState?.isInProgress() ?: false
    }
    // A delivered replacement SIM whose activation has not started also needs activation
    val isLineActivationNeeded by rememberCustomerState {
        // Comparing hasStarted with != true means a null activation state is treated as not
        // started.
        isLineActivationNeeded || (
            replacementSIM?.orderState?.hasFinished == true &&
                replacementSIM?.activationState?.hasStarted != true
            )
    }
    val delivery: Delivery? by rememberCustomerState {
        // Delivery stays null unless hasLineInDelivery holds, so the tracking block below renders
        // nothing in that case.
        delivery?.takeIf { _ ->
            hasLineInDelivery
        }
    }

    // Checked first, so when activation is both in progress and needed, only the progress box is
    // shown.
    if (isActivationInProgress) {
        Infobox(
            text = stringResource(R.string.onboarding_activation_in_progress)
        )
    } else if (isLineActivationNeeded) {
        Infobox(
            icon = R.drawable.ic_arrow_forward,
            text = stringResource(R.string.onboarding_order_sim_setup_label),
            onClick = {
                navigationAccess.startFlow(FlowIdentifier("activation"))
            }
        )
    }

    // Priority is failed payment, then pending payment, then available onboarding; the failed and
    // available boxes both open OnboardingOverview.
    if (hasOrderPaymentFailed) {
        Errorbox(
            text = stringResource(R.string.onboarding_order_failed_payment),
            onClick = {
                navigationAccess.startFlowAt(FlexDestination.OnboardingOverview, null)
            }
        )
    } else if (isOrderPendingPayment) {
        Infobox(
            text = stringResource(R.string.onboarding_order_waiting_payment),
        )
    } else if (isOnboardingAvailable) {
        Infobox(
            icon = R.drawable.ic_onboarding_order,
            text = stringResource(R.string.onboarding_order_label),
            onClick = {
                navigationAccess.startFlowAt(FlexDestination.OnboardingOverview, null)
            }
        )
    }

    delivery?.tracking?.let { tracking ->
        val onClickTracking = tracking.url?.let {
            rememberOpenCustomTab(url = it)
        }
        // Only the FAILED state gets the error styling; every other delivery state uses the info
        // box with the same label and click.
        if (delivery?.state == DeliveryState.FAILED) {
            Errorbox(
                text = tracking.label,
                onClick = onClickTracking
            )
        } else {
            Infobox(
                text = tracking.label,
                onClick = onClickTracking
            )
        }
    }
}
