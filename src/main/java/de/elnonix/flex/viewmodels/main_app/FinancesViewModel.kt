/*
 * Tracks loading and error while customer data is refreshed through the repository; the refreshed
 * data itself is not held here. refresh does nothing for a signed-out user, and otherwise runs the
 * request on viewModelScope, setting loading first and clearing it on success or failure.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FinancesViewModel(private val repository: RemoteMainAppRepository, private val appStateProvider: AppStateProvider) :
    ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
    )

    private val mutableState = MutableStateFlow(
        State(
            error = null,
            isLoading = false,
        ),
    )
    val state = mutableState.asStateFlow()

    fun refresh() {
        /**
         * Without a signed-in user no request is made and the state stays unchanged.
         */
        if (!appStateProvider.getState().isSignedIn) {
            return
        }

        viewModelScope.launch {
            // A whole new State replaces the old one, so any earlier error is cleared before the
            // request.
            mutableState.update {
                State(
                    error = null,
                    isLoading = true,
                )
            }

            try {
                repository.refreshCustomer()
                // copy keeps error null, as set before the request.
                mutableState.update { state -> state.copy(isLoading = false) }
            } catch (ex: Exception) {
                // Any exception from refreshCustomer is kept for the screen instead of propagating
                // out of the coroutine.
                mutableState.update {
                    State(error = ex, isLoading = false)
                }
            }
        }
    }
}
