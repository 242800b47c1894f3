/*
 * Drives the request for a password-reset passcode. onEmailChange stores the typed email in State
 * and clears any error. requestPasscode then sends the lowercased address to the repository. On
 * success it emits one Unit on events, and on failure it stores the exception in State.error.
 */
package de.elnonix.flex.viewmodels.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.views.extensions.isValidEmail
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val repository: RemoteMainAppRepository
) : ViewModel() {
    data class State(
        val email: String,
        val isLoading: Boolean,
        val error: Exception?,
    ) {
        /**
         * requestPasscode does not read this flag, so it only gates whatever reads uiState.
         */
        val isValid: Boolean
            get() = !isLoading && email.isValidEmail()
    }

    private val state: MutableStateFlow<State> = MutableStateFlow(
        State(
            error = null,
            email = "",
            isLoading = false
        )
    )
    val uiState: StateFlow<State> = state.asStateFlow()

    private val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val events: SharedFlow<Unit> = eventFlow.asSharedFlow()

    val onEmailChange: (String) -> Unit = { email -> state.update { it.copy(
        email = email,
        error = null
    ) } }

    fun requestPasscode() {
        viewModelScope.launch {
            try {
                // Loading is set before the call, so isValid stays false for the whole request.
                state.update { it.copy(isLoading = true, error = null) }

                repository.startPasswordReset(state.value.email.lowercase(Locale.getDefault()))
                // Skipped when startPasswordReset throws. Without a collector, this no-replay event is
                // dropped.
                eventFlow.emit(Unit)
                state.update { it.copy(isLoading = false) }

            } catch (e: Exception) {
                // Any Exception from the repository ends here and stays in state until the next
                // email edit or request clears it.
                state.update {
                    it.copy(
                        isLoading = false,
                        error = e
                    )
                }
            }
        }
    }
}
