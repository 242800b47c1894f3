/*
 * Sends the chosen delivery provider for the customer's line, refreshes the customer and then
 * emits a one-shot event, while a state flow reports loading and any error.
 */
package de.elnonix.flex.viewmodels.onboarding.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeliveryOptionsViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker
) : ViewModel() {

    data class State(val error: Exception?, val isLoading: Boolean)

    private val mutableState = MutableStateFlow(State(null, false))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Each Unit marks one finished selection. With no replay or buffer, emit waits for the current
     * collectors, and the event is lost if none is collecting.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    fun selectDeliveryProvider(providerId: String) {
        viewModelScope.launch {
            try {
                // Replaces the whole state, so a previous error is cleared when a new selection
                // starts.
                mutableState.update { State(null, true) }

                val line = appStateProvider.state.customerState.line

                // Without a line nothing is sent, but the event is still emitted
                if(line != null) {
                    // Alias update runs before the customer refresh. If either throws, no event
                    // is emitted and the error is stored instead.
                    repository.selectDeliveryProvider(line, providerId)
                    repository.refreshCustomer()

                }
                events.emit(Unit)
                // Loading is cleared only after emit returns, so it stays true while collectors
                // are still receiving the event.
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // The state is replaced rather than copied, which ends loading and stores the
                // error in one step.
                mutableState.update { State(e, false) }
            }
        }
    }
}
