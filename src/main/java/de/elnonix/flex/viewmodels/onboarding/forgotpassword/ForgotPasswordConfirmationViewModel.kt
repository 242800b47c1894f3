/*
 * Holds the state for confirming a password reset. The passcode and new password come in through
 * the two change lambdas and are kept in one State. continuePasswordReset sends them to the
 * repository only when State.isValid holds. Success is signalled by one Unit on events, and
 * failure by storing the exception in State.error. Each edit clears a prior error.
 */
package de.elnonix.flex.viewmodels.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordConfirmationViewModel(
    private val repository: RemoteMainAppRepository,
    private val passwordValidator: PasswordValidator
) : ViewModel() {

    data class State(
        val passcode: String,
        val password: String,
        val characteristics: PasswordValidator.PasswordCharacteristics,
        val isLoading: Boolean,
        val error: Exception?,
    ) {
        /**
         * Needs exactly six passcode characters, so "12345" fails. It is also false while a
         * request runs, which blocks a second submit.
         */
        val isValid: Boolean
            get() = !isLoading && passcode.length == 6 && characteristics.isValid
    }

    private val state: MutableStateFlow<State> =
        MutableStateFlow(
            State(
                characteristics = PasswordValidator.PasswordCharacteristics(),
                error = null,
                passcode = "",
                password = "",
                isLoading = false,
            )
        )
    val uiState: StateFlow<State> = state.asStateFlow()

    val onPasscodeChange: (String) -> Unit = { passcode ->
        state.update {
            it.copy(
                passcode = passcode,
                error = null
            )
        }
    }

    val onPasswordChange: (String) -> Unit = { password ->
        state.update {
            it.copy(
                password = password,
                characteristics = passwordValidator.checkPassword(password),
                error = null
            )
        }
    }

    private val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val events: SharedFlow<Unit> = eventFlow.asSharedFlow()

    /**
     * isValid is checked against the snapshot taken at call time, and the launched coroutine sends
     * password and passcode from that same snapshot, not from later edits.
     */
    fun continuePasswordReset(): Unit = with(state.value) {
        if (isValid.not()) return@with

        viewModelScope.launch {
            try {
                state.update { it.copy(isLoading = true, error = null) }

                repository.resetPassword(password, passcode)

                // Emitted before isLoading is cleared. The flow has no replay, so the event is
                // lost if nothing is collecting.
                eventFlow.emit(Unit)
                state.update { it.copy(isLoading = false) }

            } catch (e: Exception) {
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
