package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.services.authentication.AuthenticationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Data source that syncs authentication state to the AppStateStore.
 */
class AuthenticationDataSource(
    private val authenticationService: AuthenticationService,
) : AppStateStore.DataSource {

    override val priority: Int
        get() = 1

    override fun start(
        scope: CoroutineScope,
        appState: MutableStateFlow<AppState>,
        updateState: suspend (suspend (AppState) -> AppState) -> Unit,
    ) {
        // Each flow gets its own coroutine. A second collect placed after the first in the same
        // launch would wait until the first flow completes.
        scope.launch {
            authenticationService.loggedInFlow.collectLatest { enabled ->
                updateState { it.copy(enabled = enabled) }
            }
        }

        scope.launch {
            authenticationService.emailFlow.collectLatest { name ->
                updateState { it.copy(name = name) }
            }
        }
    }

    /**
     * Reads the current values directly instead of waiting for an emission, and overwrites enabled
     * and name.
     */
    override fun apply(appState: AppState): AppState {
        return appState.copy(
            enabled = authenticationService.loggedInFlow.value,
            name = authenticationService.emailFlow.value,
        )
    }
}
