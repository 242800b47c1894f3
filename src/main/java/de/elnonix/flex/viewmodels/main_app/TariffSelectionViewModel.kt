/*
 * Adds a chosen tariff through the repository and reports progress to the UI. select launches a
 * coroutine in viewModelScope that sets loading, calls addTariff, emits a one-shot Unit event on
 * success and then clears loading. Any exception is stored in state instead of being thrown.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TariffSelectionViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(State(isLoading = false, error = null))
    val state = mutableState.asStateFlow()
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    fun select(selectedTariff: TariffProductService) {
        viewModelScope.launch {
            try {
                // Clearing the error here hides a previous failure while the new attempt runs.
                mutableState.update { old -> old.copy(isLoading = true, error = null) }

                repository.addTariff(selectedTariff)
                // Reached only when addTariff returned without throwing.
                mutableEvents.emit(Unit)

                mutableState.update { old -> old.copy(isLoading = false) }
            } catch (error: Exception) {
                mutableState.update { old -> old.copy(isLoading = false, error = error) }
            }
        }
    }

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
    )
}
