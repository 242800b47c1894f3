/*
 * Click handler for the number step: it always starts the onboarding flow at
 * FlexDestination.NumberSelection, a fixed destination rather than an injected one.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal class NumberStepClick(private val navigation: NavigationAccess) : () -> Unit {
    override fun invoke() =
        navigation.startFlowAt(FlexDestination.NumberSelection, onboardingFlowIdentifier)
}
