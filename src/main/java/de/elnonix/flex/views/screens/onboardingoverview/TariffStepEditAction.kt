/*
 * Used as an edit action; each call restarts the onboarding flow at the tariff selection step
 * through the injected navigation access.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal class TariffStepEditAction(
    private val navigation: NavigationAccess,
) : () -> Unit {

    override fun invoke() {
        navigation.startFlowAt(FlexDestination.TariffSelection, onboardingFlowIdentifier())
    }
}
