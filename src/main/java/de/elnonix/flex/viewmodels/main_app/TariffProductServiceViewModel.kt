/*
 * Prefetches tariffs through the repository and publishes loading and error state. The state
 * carries a reload callback, so a screen can retry without holding the view model.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TariffProductServiceViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val onReload: () -> Unit,
    ) {
        fun triggerReload() = onReload()
    }

    /**
     * The callback is a bound reference to reload, so State.triggerReload calls back into this
     * view model, and copy keeps it across updates.
     */
    private val mutableState =
        MutableStateFlow(State(isLoading = false, error = null, onReload = ::reload))
    val state = mutableState.asStateFlow()

    fun reload() {
        // A call made while isLoading is true is dropped, not queued, so only one prefetch runs
        // from these calls.
        if (state.value.isLoading) return
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                repository.prefetchTariffs(null)
                mutableState.update { it.copy(isLoading = false) }
            } catch (exception: Exception) {
                mutableState.update { it.copy(isLoading = false, error = exception) }
            }
        }
    }
}
