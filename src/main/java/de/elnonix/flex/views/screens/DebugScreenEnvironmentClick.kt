/*
 * Click handler that passes its fixed environment to the caller's callback, then flips the shared
 * open flag.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.MutableState
import de.elnonix.flex.viewmodels.main_app.APIEnvironment

internal class DebugScreenEnvironmentClick(
    private val onSelect: (APIEnvironment) -> Unit,
    private val environment: APIEnvironment,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelect(environment)
        // Runs after onSelect, so the callback still sees the flag's old value.
        state.value = !state.value
    }
}
