/*
 * Stores AppState.localState through the settings repository and restores it from there. apply
 * seeds the field from the stored value, and start watches the state flow and saves each distinct
 * change.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.settings.AppStateSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Data source that syncs local state to the AppStateStore.
 */
class LocalStateDataSource(
    val settingsRepository: AppStateSettingsRepository,
) : AppStateStore.DataSource {

    override val priority: Int
        get() = 2

    override fun start(
        scope: CoroutineScope,
        appState: MutableStateFlow<AppState>,
        updateState: suspend (suspend (AppState) -> AppState) -> Unit,
    ) {
        scope.launch {
            // Skipping the StateFlow's current value and repeated equal values means
            // saveLocalState runs only when localState changes after start.
            appState
                .map { it.localState }
                .drop(1) // Drop initial emission from StateFlow
                .distinctUntilChanged()
                .collectLatest { localState ->
                    settingsRepository.saveLocalState(localState)
                }
        }
    }

    /**
     * Replaces any localState the incoming state carried with the stored one.
     */
    override fun apply(appState: AppState): AppState = appState.copy(
        localState = settingsRepository.getLocalState(),
    )
}
