/*
 * Closes a boolean-backed element by setting its shared flag to false.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

internal class DebugScreenCollapse(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
