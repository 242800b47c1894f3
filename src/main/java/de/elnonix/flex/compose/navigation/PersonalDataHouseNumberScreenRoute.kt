/*
 * Renders the house-number screen for the passed Address, with isInOnboarding true only when the
 * current LocalFlowIdentifier equals onboardingFlowIdentifier, so any other flow gets false.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.views.screens.onboarding.personaldata.PersonalDataHouseNumberScreen

object PersonalDataHouseNumberScreenRoute {
    @Composable
    operator fun invoke(address: Address) {
        PersonalDataHouseNumberScreen(
            isInOnboarding = LocalFlowIdentifier.current == onboardingFlowIdentifier,
            address = address
        )
    }
}
