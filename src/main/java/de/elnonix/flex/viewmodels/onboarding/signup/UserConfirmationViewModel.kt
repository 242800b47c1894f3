/*
 * Backs the signup confirmation step: a StateFlow holds the typed passcode, three progress flags
 * and the last error, and three actions call the remote repository. Each action runs in
 * viewModelScope, sets its flag and clears the error before the remote call, then resets the flag,
 * or stores the exception on failure. Only a successful confirmation clears the unconfirmed user
 * in the app state and emits on the events flow.
 */
package de.elnonix.flex.viewmodels.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserConfirmationViewModel(
    private val appStateStore: AppStateStore,
    private val remoteMainAppRepository: RemoteMainAppRepository,
    private val tracker: Tracker,
) : ViewModel() {
    data class State(
        val passcode: String,
        val isConfirming: Boolean,
        val isResendingCode : Boolean,
        val isResetting: Boolean,
        val error: Exception?,
    ) {
        /**
         * Allowed only while idle and with exactly six characters, e.g. "12345" gives false and
         * "123456" gives true.
         */
        fun canSubmit() = !isConfirming && !isResendingCode && !isResetting && passcode.length == 6 && !isResendingCode
    }

    private val mutableState = MutableStateFlow(
        State("", false,false, false, null)
    )

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an emit with no collector is dropped, and with collectors it
     * suspends until they take the event.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()

    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /**
     * The error is cleared on every edit, so a failure message disappears once the user types
     * again.
     */
    val onPasscodeChanged: (String) -> Unit = { passcode ->
        mutableState.update {  it.copy(passcode = passcode, error = null) }
    }

    fun confirm() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isConfirming = true, error = null) }
                val passcode = mutableState.value.passcode
                remoteMainAppRepository.confirmSignup(passcode)
                appStateStore.mutateLocalState { copy(unconfirmedUser = null) }
                // The emit can suspend, so isConfirming stays true until collectors have received
                // the event.
                mutableEvents.emit(Unit)
                mutableState.update { it.copy(isConfirming = false) }
                tracker.track(Event.Signup(Event.Status.Finished))
            } catch (exception: Exception) {
                mutableState.update { it.copy(isConfirming = false, error = exception) }
                tracker.track(Event.Signup(Event.Status.Failed))
            }
        }
    }

    fun resendConfirmationCode() {
        viewModelScope.launch {
            try {
                // The old passcode is cleared, since the resent code replaces it.
                mutableState.update { it.copy(passcode = "", isResendingCode = true, error = null) }
                remoteMainAppRepository.resendConfirmationCode()
                mutableState.update { it.copy(isResendingCode = false) }
            } catch (exception: Exception) {
                mutableState.update { it.copy(isResendingCode = false, error = exception) }
            }
        }
    }

    fun resetUserState() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isResetting = true, error = null) }
                // The voucher is read before logout and written back afterwards, so it
                // survives whatever the sync does to the local state.
                val voucher = appStateStore.state.localState.voucher
                remoteMainAppRepository.logout()
                appStateStore.mutateLocalState { copy(voucher = voucher) }
                mutableState.update { it.copy(isResetting = false) }
            } catch (exception: Exception) {
                mutableState.update { it.copy(isResetting = false, error = exception) }
            }
        }
    }
}
