/*
 * Drives a screen that searches available phone numbers by a pattern and reserves one of them. The
 * search and the reservation both write into one State flow, and neither starts while a search is
 * loading or a reservation is in flight. After a successful reservation, or a tap on the number
 * already selected in app state, events emits Unit, and selectedNumber mirrors app state's
 * selection.
 */
package de.elnonix.flex.viewmodels.onboarding.phonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.selectedPhoneNumber
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneNumberNewViewModel(
        private val repository: RemoteMainAppRepository,
        private val appStateProvider: AppStateProvider,
        private val tracker: Tracker
) : ViewModel() {

    /**
     * reservedNumber is read once from the app state at construction; later it only changes after
     * a reservation succeeds.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
            State(
                    reservedNumber = appStateProvider.state.selectedPhoneNumber,
                    phoneNumbers = emptyList(),
                    isLoading = false,
                    busyNumber = null,
                    error = null,
            )
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an emit reaches only current collectors; if nobody is collecting,
     * the signal is lost.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    val selectedNumber: StateFlow<PhoneNumber?> = appStateProvider.stateFlow.mapState(viewModelScope) { appState ->
        appState.selectedPhoneNumber
    }

    fun fetchDesiredPhoneNumbers(pattern: String) {
        // no call while loading and no call while there is a busy number
        if (state.value.isLoading || state.value.hasBusyNumber) return
        viewModelScope.launch {
            try {
                // Clears any earlier error so a failed search does not stay visible while a new
                // one runs.
                mutableState.update { it.copy(isLoading = true, error = null) }
                val phoneNumbers = repository.fetchAvailablePhoneNumbers(pattern)
                mutableState.update { it.copy(isLoading = false, phoneNumbers = phoneNumbers) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    fun reservePhoneNumber(phoneNumber: PhoneNumber) {
        // no call while loading and no call while there is a busy number
        if (state.value.isLoading || state.value.hasBusyNumber) return
        viewModelScope.launch {
            try {
                // Re-picking the number already selected in app state skips the repository call
                // and only signals completion.
                if (selectedNumber.value == phoneNumber) {
                    mutableEvents.emit(Unit)
                } else {
                    mutableState.update { it.copy(busyNumber = phoneNumber) }

                    repository.reservePhoneNumber(phoneNumber = phoneNumber)
                    mutableEvents.emit(Unit)
                    // Narrowing the list to the reserved number makes isIdle true, since the list
                    // then equals listOf(reservedNumber).
                    mutableState.update { it.copy(busyNumber = null, reservedNumber = phoneNumber, phoneNumbers = listOf(element = phoneNumber)) }

                    tracker.track(Event.SelectPoolNumber)
                }
            } catch (e: Exception) {
                // On failure reservedNumber and the list keep their previous values; only the busy
                // marker is cleared.
                mutableState.update { it.copy(busyNumber = null, error = e) }
            }
        }
    }

    data class State(
            val reservedNumber: PhoneNumber?,
            val phoneNumbers: List<PhoneNumber>,
            val isLoading: Boolean,
            val busyNumber: PhoneNumber?,
            val error: Exception?
    ) {
        /**
         * Example: not loading, phoneNumbers = [A], reservedNumber = A gives true; phoneNumbers =
         * [A, B] gives false; a null reservedNumber only matches an empty list.
         */
        val isIdle: Boolean get() = !isLoading && (phoneNumbers.isEmpty() || phoneNumbers == listOfNotNull(reservedNumber))
        val hasBusyNumber: Boolean get() = busyNumber != null
    }
}
