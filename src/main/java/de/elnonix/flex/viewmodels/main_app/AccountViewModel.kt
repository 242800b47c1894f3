/*
 * Tracks loading and error state for refreshing the signed-in customer. refresh starts a coroutine
 * in the view model scope that marks the state as loading, calls the repository, then clears
 * loading or stores the caught exception. The UI reads the read-only state flow.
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

class AccountViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
    )

    private val mutableState = MutableStateFlow(State(false, null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun refresh() {
        /**
         * A signed-out user triggers no request, and the state is left as it was.
         */
        if (!appStateProvider.state.isSignedIn) {
            return
        }
        viewModelScope.launch {
            try {
                // A new attempt clears any earlier error before the request starts.
                mutableState.update {
                    it.copy(error = null, isLoading = true)
                }
                repository.refreshCustomer()

                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(error = e, isLoading = false)
                }
            }
        }
    }
}
