/*
 * Renders the postcode screen, with isOnboarding true only when the current LocalFlowIdentifier
 * equals onboardingFlowIdentifier; the Unit argument carries no data.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.onboarding.personaldata.PersonalDataPostcodeScreen

object PersonalDataPostcodeScreenRoute {
    @Composable
    operator fun invoke(it: Unit) {
        PersonalDataPostcodeScreen(
            isOnboarding = LocalFlowIdentifier.current == onboardingFlowIdentifier
        )
    }
}
