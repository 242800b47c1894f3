/*
 * Checks whether an observed destination state currently equals one fixed destination, using
 * equals.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.State

import de.elnonix.flex.compose.navigation.Destination

internal class IsNextOnboardingStepCheck(
    private val state: State<Destination<*>?>,
    private val destination: Destination.NoArguments
) : () -> Boolean {

    /**
     * State is read on every call, so the result always reflects its latest value.
     */
    override fun invoke(): Boolean =
        state.value == destination
}
