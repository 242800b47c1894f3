/*
 * Reloads customer data for a signed-in user and reports loading and failure through a state flow.
 * refresh returns early when signed out; otherwise it sets loading, awaits refreshCustomer, and
 * ends with isLoading false plus either the old null error or the caught exception.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContractDetailsViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?
    )

    private val mutableState = MutableStateFlow(State(false, null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun refresh() {
        /**
         * Checked synchronously before launching, so a signed-out call leaves the state, including
         * any earlier error, unchanged.
         */
        if (!appStateProvider.state.isSignedIn) {
            return
        }

        viewModelScope.launch {
            try {
                // Replacing the whole state also clears an error left by a previous refresh.
                mutableState.value = State(true, null)
                repository.refreshCustomer()
                mutableState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            } catch (error: Exception) {
                mutableState.value = State(false, error)
            }
        }
    }
}
