/*
 * Click handler for the delivery step. It starts the onboarding flow at one of two destinations,
 * chosen by a Boolean state that is read at click time.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.State
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal class DeliveryStepClick(
    private val navigation: NavigationAccess,
    private val deliveryDetails: FlexDestination.DeliveryDetails,
    private val isOnboardingCompleteState: State<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Once onboarding is complete, the flow starts at FlexDestination.AddressPostalCode rather
        // than at the injected delivery details destination.
        if (isOnboardingCompleteState.value) {
            navigation.startFlowAt(FlexDestination.AddressPostalCode, onboardingFlowIdentifier)
        } else {
            navigation.startFlowAt(deliveryDetails, onboardingFlowIdentifier)
        }
    }
}
