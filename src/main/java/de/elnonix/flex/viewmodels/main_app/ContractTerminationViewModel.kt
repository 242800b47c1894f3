/*
 * Drives a screen that ends the customer's product. Busy and error state go out as a StateFlow,
 * and a finished termination is signalled once through a SharedFlow. Tracking records Started when
 * the view model is created, then Finished or Failed for each attempt. terminateContract checks
 * the shared app state before it makes any repository call.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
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

class ContractTerminationViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Each flag is set and cleared by its own job. A customer reload and a termination therefore
     * never reset each other's flag, and isBusy is true while either one runs.
     */
    data class State(
        val error: Exception?,
        val isLoadingCustomer: Boolean,
        val isTerminationInProgress: Boolean,
    ) {
        val isBusy: Boolean
            get() = isLoadingCustomer || isTerminationInProgress
    }

    private val mutableState = MutableStateFlow(State(null, isLoadingCustomer = false, isTerminationInProgress = false))
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    /**
     * This flow has no replay and no buffer. If nothing is collecting, the emitted Unit is
     * dropped. If there are collectors, emit suspends until each of them has received it.
     */
    private val eventFlowImpl = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventFlowImpl.asSharedFlow()

    init {
        tracker.track(Event.TerminateProduct(Event.Status.Started))
    }

    private fun refresh() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isLoadingCustomer = true) }
                repository.refreshCustomer()
                mutableState.update { it.copy(isLoadingCustomer = false) }
            } catch (e: Exception) {
                mutableState.update { it.copy(error = e, isLoadingCustomer = false) }
            }
        }
    }

    fun terminateContract() {
        val customerState = appStateProvider.state.customerState
        // The call returns silently, leaving state untouched, when there is no product or when the
        // product is already terminated or pending termination.
        if (customerState.customerProduct == null || customerState.isProductTerminatedOrPendingTermination) return

        viewModelScope.launch {
            try {
                mutableState.update { it.copy(error = null, isTerminationInProgress = true) }
                repository.terminateCustomerProduct()
                // The busy flag is cleared before the event is emitted, so a collector reacting to
                // the event sees a non-busy state. Finished is tracked only after emit resumes.
                mutableState.update { it.copy(isTerminationInProgress = false) }

                eventFlowImpl.emit(Unit)
                tracker.track(Event.TerminateProduct(Event.Status.Finished))
            } catch (e: Exception) {
                // An exception from terminateCustomerProduct or from emit ends up here, so Failed
                // is tracked and the error is stored for the screen.
                tracker.track(Event.TerminateProduct(Event.Status.Failed))
                mutableState.update { it.copy(error = e, isTerminationInProgress = false) }
            }
        }
    }

}
