/*
 * Feeds the app configuration from AppConfigRepository into AppState. start launches a collector
 * that hands onUpdate a reducer for each config emission. apply copies the config flow's current
 * value right away. The priority is fixed at 1.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.AppConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppConfigDataSource(
    val repository: AppConfigRepository,
) : AppStateStore.DataSource {
    override fun start(
        scope: CoroutineScope,
        appState: MutableStateFlow<AppState>,
        onUpdate: suspend (reducer: suspend (AppState) -> AppState) -> Unit,
    ) {
        // collectLatest cancels an onUpdate call that is still running once a newer config
        // arrives, so a fast run of emissions only applies the last one.
        scope.launch {
            repository.getConfigFlow().collectLatest { appConfig ->
                onUpdate { oldState -> oldState.copy(appConfig = appConfig) }
            }
        }
    }

    override fun apply(appState: AppState): AppState {
        return appState.copy(appConfig = repository.getConfigFlow().value)
    }

    override val priority: Int = 1
}
