/*
 * Fetches the start date a chosen tariff would get and submits the tariff change, reporting
 * progress, failure and the date through one state flow. Each action launches in viewModelScope,
 * first setting isLoading and clearing error, then clearing isLoading on success or storing the
 * caught exception. A successful submit tracks a finished event and emits one signal on the shared
 * flow, while a failed one tracks a failed event instead.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.repositories.RemoteMainAppRepository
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

class ConfirmTariffChangeViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * error holds the last caught exception and stays until the next action starts;
     * tariffStartDate stays null until a fetch succeeds.
     */
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val tariffStartDate: CustomDateTime?
    )

    private val mutableState = MutableStateFlow(State(false, null, null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Has no replay or buffer, so an emission made while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    fun fetchStartDateForSelectedTariff(selectedTariff: TariffProductService) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // a missing start date is reported as an error
                val result = repository.successorTariffStartDate(selectedTariff.id.value) ?: throw NullPointerException()
                mutableState.update{ it.copy(tariffStartDate = result) }
                mutableState.update { it.copy(isLoading = false) }
            } catch (error: Exception) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
        }
    }

    /**
     * Leaves isLoading and error untouched, so a pending fetch can still set the date afterwards.
     */
    fun resetTariffStartDate() {
        mutableState.update {
            it.copy(tariffStartDate = null)
        }
    }

    fun submitTariffChange(selectedTariff: TariffProductService) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error =  null) }
                repository.addTariff(selectedTariff)
                tracker.track(Event.TariffChange(Event.Status.Finished))
                // emit suspends until collectors take the signal, so isLoading clears only after
                // that.
                events.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (error: Exception) {
                // A failed add leaves tariffStartDate as it was; only loading and error change.
                tracker.track(Event.TariffChange(Event.Status.Failed))
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
        }
    }
}
