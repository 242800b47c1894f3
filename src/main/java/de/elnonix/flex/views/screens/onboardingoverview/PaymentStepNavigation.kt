/*
 * Turns a payment-selection destination into a click handler for the onboarding flow.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

/**
 * The expression body is a lambda, so nothing navigates until the returned handler is invoked.
 */
internal fun NavigationAccess.onPaymentStepClicked(
    selectPaymentDestinationWithLockedOrder: FlexDestination.PaymentSelection
) = {
    startFlowAt(
        destination = selectPaymentDestinationWithLockedOrder,
        identifier = onboardingFlowIdentifier()
    )
}
