/*
 * Submits a SEPA payment method built from an IBAN string and an account holder. It reports
 * progress and failure through a state flow and success through a one-shot event flow. Each
 * attempt marks loading, calls the repository, emits the event, tracks the outcome, then clears
 * loading or stores the exception.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iban
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SepaViewModel(
    val repository: RemoteMainAppRepository,
    private val tracker: Tracker,
) : ViewModel() {

    data class State(val isLoading: Boolean, val error: Exception?) {
        fun withLoadingCleared() = copy(isLoading = false)
    }

    private val mutableState = MutableStateFlow(State(isLoading = false, error = null))
    val state = mutableState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    fun addSepa(iban: String, accountHolder: String) {
        viewModelScope.launch {
            try {
                // This replaces the whole state, so an error from an earlier attempt is cleared
                // when a new one starts.
                mutableState.update { State(isLoading = true, error = null) }
                repository.addSepaPaymentMethod(accountHolder, Iban(iban))
                mutableEvents.emit(Unit)
                tracker.track(Event.ChangeSepa(Event.Status.Finished))
                mutableState.update { it.withLoadingCleared() }
            } catch (exception: Exception) {
                tracker.track(Event.ChangeSepa(Event.Status.Failed))
                // Any exception from the try block ends up here and is kept in state, including
                // one thrown by emit or by tracking.
                mutableState.update { State(isLoading = false, error = exception) }
            }
        }
    }
}
