/*
 * Turns each checked change it receives into a write of the held MutableState, which Compose then
 * observes.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.MutableState

internal class CheckedChangeListener(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
    }
}
