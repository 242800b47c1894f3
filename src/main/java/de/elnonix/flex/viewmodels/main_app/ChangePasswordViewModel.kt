/*
 * Backs a change-password form: the two input lambdas write the typed passwords into one immutable
 * State and re-check the new password's characteristics on each edit, while canSubmit gates
 * submitting. changePassword sends the stored passwords to the repository in a viewModelScope
 * coroutine, holds isLoading around the call and reports Started, Finished or Failed to the
 * tracker. Success is announced through changedFlow, and an exception is kept in State.error until
 * the next edit clears it.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
    private val passwordValidator: PasswordValidator
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        State(
            characteristics = PasswordValidator.PasswordCharacteristics(),
            error = null,
            oldPassword = "",
            newPassword = "",
            isLoading = false
        )
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Has no replay or buffer, so a success emitted while nothing collects changedFlow is dropped.
     */
    private val changedSignal = MutableSharedFlow<Unit>()
    val changedFlow: SharedFlow<Unit> = changedSignal.asSharedFlow()

    val onOldPasswordChange = { value: String ->
        mutableState.update {
            // Clearing error on each edit hides a failed attempt's message once the user types
            // again.
            it.copy(error = null, oldPassword = value)
        }
    }

    val onNewPasswordChange = { value: String ->
        mutableState.update {
            it.copy(
                error = null,
                characteristics = passwordValidator.checkPassword(value),
                newPassword = value
            )
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            try {
                tracker.track(Event.ChangePassword(Event.Status.Started))

                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                // Reads the passwords from state after the loading update, so the values sent are
                // those present when the request starts.
                repository.changePassword(
                    state.value.oldPassword, state.value.newPassword
                )
                changedSignal.emit(Unit)

                tracker.track(Event.ChangePassword(Event.Status.Finished))

                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                tracker.track(Event.ChangePassword(Event.Status.Failed))

                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val characteristics: PasswordValidator.PasswordCharacteristics,
        val oldPassword: String,
        val newPassword: String
    ){
        /**
         * A blank old password such as "  " blocks submitting even when the new password is valid.
         */
        fun canSubmit(): Boolean = !isLoading && characteristics.isValid && oldPassword.isNotBlank()
    }
}
