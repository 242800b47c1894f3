/*
 * Chooses the onboarding root content from customer state and two onboarding-flow step flags. It
 * shows an order-success screen once a line is ordered, and otherwise shows the overview or the
 * next-steps screen.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier
import de.elnonix.flex.compose.navigation.rememberFlowStateForStep
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.views.screens.onboarding.OrderSuccessScreen

@Composable
fun OnboardingRootScreen() {
    val hasLineBeenOrderedState = rememberCustomerState { hasLineBeenOrdered }
    val tariffSelectionState = rememberFlowStateForStep(FlexDestination.TariffSelection, onboardingFlowIdentifier())
    val signupIntroState = rememberFlowStateForStep(FlexDestination.SignupIntro, onboardingFlowIdentifier())

    // True when the tariff selection flag or the signup intro flag is set.
    val showOverview = tariffSelectionState.value || signupIntroState.value

    // Order matters: an ordered line shows the success screen even when both step flags are true.
    when {
        hasLineBeenOrderedState.value -> OrderSuccessScreen()
        showOverview -> OnboardingOverviewScreen()
        else -> NextStepsScreen()
    }
}
