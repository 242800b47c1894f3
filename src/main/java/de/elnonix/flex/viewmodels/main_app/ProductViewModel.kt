/*
 * Refreshes the signed-in customer through the remote repository and exposes the progress and
 * failure of that request as a two-field state.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    data class State(val isLoading: Boolean, val error: Exception?)

    private val mutableState = MutableStateFlow(State(false, null))
    val state = mutableState.asStateFlow()

    fun refresh() {
        /**
         * When signed out, nothing happens: the state stays unchanged and no request starts.
         */
        if (!appStateProvider.state.isSignedIn) return
        /**
         * Each call launches its own coroutine, so overlapping refreshes all run and whichever
         * finishes last sets the final state.
         */
        viewModelScope.launch {
            try {
                // Replaces the whole state, so any earlier error is dropped before the refresh.
                mutableState.update { State(isLoading = true, error = null) }
                repository.refreshCustomer()
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                mutableState.update { State(isLoading = false, error = e) }
            }
        }
    }
}
