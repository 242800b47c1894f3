/*
 * Holds the login screen's state and drives sign-in through the remote repository. Input callbacks
 * update one state flow and clear any shown error. loginAndRefreshCustomer or skipCognito marks
 * the state busy, signs in, refreshes the customer and emits one Unit event on success. Any
 * exception is stored in the state, busy is cleared and the repository logout is called.
 */
package de.elnonix.flex.viewmodels.onboarding.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.error.UserNotFoundException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.util.AppVersionProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(
    private val repository: RemoteMainAppRepository,
    versionProvider: AppVersionProvider,
) : ViewModel() {
    private val mutableState = MutableStateFlow(LoginState("", "", null, false))
    val state = mutableState.asStateFlow()

    /**
     * Each edit clears the previous error, so a failure message disappears as soon as the user
     * changes input.
     */
    val onEmailChange: (String) -> Unit = { value ->
        mutableState.update { it.copy(email = value, error = null) }
    }

    val onPasswordChange: (String) -> Unit = { value ->
        mutableState.update { it.copy(password = value, error = null) }
    }

    val appVersion: String = versionProvider.displayVersion

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for active collectors.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents

    // Tries the lowercased address first and falls back to the address as typed.
    suspend fun login(
        email: String,
        password: String,
    ) {
        try {
            repository.login(email.lowercase().trim(), password)
        } catch (e: UserNotFoundException) {
            // A retry only helps when lowercasing changed something: for "Ab" the first try uses
            // "ab" and a not-found error retries "Ab"; for "ab" the error is rethrown.
            if (email == email.lowercase()) {
                throw e
            }
            repository.login(email.trim(), password)
        }
    }

    fun loginAndRefreshCustomer() {
        // Read once before launching, so edits made while the request runs do not change the
        // credentials used.
        val email = state.value.email.trim()
        val password = state.value.password

        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isBusy = true) }
                login(email, password)
                repository.refreshCustomer()
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isBusy = false) }
            } catch (exception: Exception) {
                // A failure in any step, including the customer refresh, shows the error and clears
                // busy.
                mutableState.update { it.copy(error = exception, isBusy = false) }
                repository.logout()
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            repository.logout()
        }
    }

    /**
     * Follows the same busy, refresh, event and error sequence as loginAndRefreshCustomer, but
     * signs in by customer id instead of credentials.
     */
    fun skipCognito(customerId: String) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isBusy = true) }
                repository.loginAsTestUser(customerId)
                repository.refreshCustomer()
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isBusy = false) }
            } catch (exception: Exception) {
                mutableState.update { it.copy(error = exception, isBusy = false) }
                repository.logout()
            }
        }
    }
}
