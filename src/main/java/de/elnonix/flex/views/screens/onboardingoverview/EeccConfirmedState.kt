/*
 * Creates a Boolean flag, false at first, that keeps its value across recompositions because
 * remember wraps the mutable state.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun rememberEeccConfirmedState(): MutableState<Boolean> {
    val eeccConfirmedState = remember {
        mutableStateOf(false)
    }
    return eeccConfirmedState
}
