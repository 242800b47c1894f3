/*
 * Draws six onboarding steps in a fixed order inside a ColumnScope, with each step enabled while
 * the order state derived from visibilityState is not loading.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class OnboardingStepsContent(
    private val visibilityState: State<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // orderStateValue is called once per step, six times in all, and each result is negated so
        // that loading disables that step.
        tariffStep(!orderStateValue(visibilityState).isLoading)
        numberStep(!orderStateValue(visibilityState).isLoading)
        personalDataStep(!orderStateValue(visibilityState).isLoading)
        identificationStep(!orderStateValue(visibilityState).isLoading)
        deliveryStep(!orderStateValue(visibilityState).isLoading)
        paymentStep(!orderStateValue(visibilityState).isLoading)
    }
}
