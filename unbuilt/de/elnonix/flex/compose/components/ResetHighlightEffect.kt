package de.elnonix.flex.compose.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that resets the [highlighted] state to `false` once it is launched.
 */
private class ResetHighlightEffect(private val highlighted: MutableState<Boolean>) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writing the state recomposes everything that read it, so the highlight is dropped right
        // after the effect is launched.
        highlighted.value = false
    }
}
