/*
 * Click handler for the identification step: each invocation starts the onboarding flow at the
 * IdentificationCountryList destination supplied at construction, always under
 * onboardingFlowIdentifier.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal class IdentificationStepClick(
    private val navigation: NavigationAccess,
    private val identificationCountryList: FlexDestination.IdentificationCountryList
) : () -> Unit {

    override fun invoke() {
        navigation.startFlowAt(identificationCountryList, onboardingFlowIdentifier)
    }
}
