/*
 * Runs account deletion for a screen and publishes loading and error as a StateFlow. Tracking
 * records Started when the view model is created, then Finished or Failed for each attempt. Each
 * call to deleteAccount launches its own coroutine in viewModelScope, with nothing to stop two
 * calls from overlapping.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker,
) : ViewModel() {

    init {
        tracker.track(Event.DeleteAccount(Event.Status.Started))
    }

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
    )

    private val mutableState = MutableStateFlow(State(isLoading = false, error = null))
    val uiState: StateFlow<State> = mutableState.asStateFlow()
    fun deleteAccount() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    // The whole state is replaced rather than copied, so an error left from an
                    // earlier attempt is cleared as soon as a retry starts.
                    State(isLoading = true, error = null)
                }
                repository.deleteAccount()
                // Reached only if deleteAccount returned without throwing.
                tracker.track(Event.DeleteAccount(Event.Status.Finished))
                // After a successful deletion the state is again isLoading false with no error,
                // which is the same value the flow started with.
                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // Failed is tracked before the error is published. Any exception thrown by
                // deleteAccount is caught here and stored for the screen.
                tracker.track(Event.DeleteAccount(Event.Status.Failed))
                mutableState.update {
                    State(isLoading = false, error = e)
                }
            }
        }
    }

    @Suppress("unused")
    private fun select(identifiable: CustomerProductIdentifiable) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState { copy(selectedCustomerProductId = identifiable.id) }
        }
    }
}
