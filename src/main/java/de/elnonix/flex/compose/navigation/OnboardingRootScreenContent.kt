/*
 * Renders the onboarding root screen when invoked; its Unit argument means the caller passes no
 * data.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.onboardingoverview.OnboardingRootScreen

object OnboardingRootScreenContent {
    @Composable
    operator fun invoke(it: Unit) {
        OnboardingRootScreen()
    }
}
