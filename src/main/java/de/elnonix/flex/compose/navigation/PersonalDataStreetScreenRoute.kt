/*
 * Renders the street screen for the passed Address, with isOnboarding true only when
 * LocalFlowIdentifier's current value equals onboardingFlowIdentifier, so any other flow gets
 * false.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.views.screens.onboarding.personaldata.PersonalDataStreetScreen

object PersonalDataStreetScreenRoute {
    @Composable
    operator fun invoke(address: Address) {
        PersonalDataStreetScreen(
            isOnboarding = LocalFlowIdentifier.current == onboardingFlowIdentifier,
            address = address
        )
    }
}
