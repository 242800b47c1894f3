/*
 * Writes each Boolean it receives into the wrapped Compose MutableState, the same behaviour as
 * BooleanStateSetter.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

class BooleanStateSetterThree(private val state: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
