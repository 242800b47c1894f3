/*
 * Derives a read-only StateFlow from another by applying transform to every emission, seeded with
 * transform of the current value so it holds a correct value at once.
 */
package de.elnonix.flex.viewmodels.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

fun <T, R> StateFlow<T>.mapState(
    scope: CoroutineScope,
    transform: (T) -> R
): StateFlow<R> {
    return this
        .map { transform(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = transform(value)
        )
}
