/*
 * Loads customer data once on creation and lets the screen bar or unbar the SIM line, reporting
 * progress and failures through one shared State. Each operation runs in viewModelScope, sets its
 * busy flag and clears the old error, calls the repository, then resets the flag or stores the
 * exception. Unlocking also refreshes the customer; locking does not.
 */
package de.elnonix.flex.viewmodels.main_app.simlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimLockViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Separate busy flags let the initial refresh and a SIM change overlap without masking each
     * other; error keeps the latest failure from either.
     */
    data class State(
        val isRefreshingCustomer: Boolean,
        val isChangingSimStatus: Boolean,
        val error: Exception?
    )

    // Emits once a SIM status change has completed
    private val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val mutableState = MutableStateFlow(State(false, false, null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // update swaps in the copy atomically and touches only this operation's fields, so
                // a concurrent SIM change keeps its own flag.
                mutableState.update { it.copy(isRefreshingCustomer = true, error = null) }
                repository.refreshCustomer()
                mutableState.update { it.copy(isRefreshingCustomer = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isRefreshingCustomer = false, error = e) }
            }
        }
    }

    fun lockSim() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isChangingSimStatus = true, error = null) }
                repository.barLine()
                tracker.track(Event.SimLocked)
                // With no replay or buffer, emit drops the signal when nobody collects and
                // otherwise waits for collectors, keeping isChangingSimStatus true meanwhile.
                eventFlow.emit(Unit)
                mutableState.update { it.copy(isChangingSimStatus = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isChangingSimStatus = false, error = e) }
            }
        }
    }

    fun unlockSim() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isChangingSimStatus = true, error = null) }
                repository.unbarLine()
                tracker.track(Event.SimUnlocked)
                repository.refreshCustomer()
                eventFlow.emit(Unit)
                mutableState.update { it.copy(isChangingSimStatus = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isChangingSimStatus = false, error = e) }
            }
        }
    }
}
