/*
 * Mirrors the authentication service's sign-in flag and email into the shared AppState. apply
 * fills both fields at once from the current values, and start launches two separate collectors
 * that push each later change through updateState.
 */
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
        scope.launch {
            // collectLatest cancels an unfinished updateState when a newer value arrives, so a
            // quick run of sign-in changes ends with the latest one written.
            authenticationService.loggedIn.collectLatest { enabled ->
                updateState { it.copy(isSignedIn = enabled) }
            }
        }

        scope.launch {
            // Runs in its own coroutine, so the email stream never blocks the sign-in collector
            // above.
            authenticationService.email.collectLatest { name ->
                updateState { it.copy(signUpMail = name) }
            }
        }
    }

    /**
     * Reads the current values directly instead of waiting for an emission, and overwrites isSignedIn
     * and signUpMail.
     */
    override fun apply(appState: AppState): AppState {
        return appState.copy(
            isSignedIn = authenticationService.loggedIn.value,
            signUpMail = authenticationService.email.value,
        )
    }
}
