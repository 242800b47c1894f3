/*
 * A no-argument callback that works out the onboarding flow identifier on every call and then
 * starts that flow through the navigation access.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier

internal class StartOnboardingFlow(
    private val access: NavigationAccess
) : () -> Unit {
    override fun invoke() {
        val destination = onboardingFlowIdentifier()
        access.startFlow(destination)
    }
}
