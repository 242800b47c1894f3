/*
 * Turns a Compose MutableState into a plain Boolean setter, so callers can write it without
 * holding the state.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
