/*
 * Flips a shared boolean, opening a closed element or closing an open one.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

internal class DebugScreenToggleExpanded(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
