/*
 * Sets the wrapped MutableState to each Boolean it receives, the same behaviour as
 * BooleanStateSetter.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState

class BooleanStateSetterTwo(private val state: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
