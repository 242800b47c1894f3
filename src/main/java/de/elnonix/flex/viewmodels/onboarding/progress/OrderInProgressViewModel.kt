/*
 * Runs an order flow and a customer refresh for a screen, and reports progress and failure through
 * a read-only state flow. order() launches a coroutine that sets loading and runs the repository
 * steps in sequence. On success it tracks an event and clears loading. refresh() follows the same
 * pattern but only refreshes the customer when signed in. Any exception replaces the state with a
 * non-loading error.
 */
package de.elnonix.flex.viewmodels.onboarding.progress

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.error.OrderProductFailedException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderInProgressViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker
) : ViewModel() {

    private val mutableState = MutableStateFlow(State(isLoading = false, error = null))
    val state = mutableState.asStateFlow()

    /**
     * Each step is awaited before the next one starts, so a throw from any step skips the ones
     * after it.
     */
    private suspend fun orderCustomerProduct() {
        repository.refreshCustomer()
        repository.orderPoolNumberIfNeeded()
        repository.orderCustomerProductIfNeeded()
        repository.orderLineIfNeeded()
    }

    fun order() {
        viewModelScope.launch {
            try {
                mutableState.update { State(error = null, isLoading = true) }

                orderCustomerProduct()

                tracker.track(Event.SimOrdered)

                // copyNotLoading keeps whatever error the state holds, which is normally null
                // after the reset at the start.
                mutableState.update { oldState -> oldState.copyNotLoading() }
            } catch (e: OrderProductFailedException) {
                // The customer is refreshed in place and awaited, so the error set below stays.
                runCatching { refreshCustomerIfSignedIn() }
                // runCatching swallows a failure of that refresh, so the state always ends up
                // holding the order error with isLoading false.
                mutableState.update { State(error = e) }
            } catch (e: Exception) {
                // Any other failure lands here, including one from refreshCustomer or tracking.
                mutableState.update { State(error = e) }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                mutableState.update { State(error = null, isLoading = true) }

                refreshCustomerIfSignedIn()

                mutableState.update { oldState -> oldState.copyNotLoading() }
            } catch (e: Exception) {
                mutableState.update { State(error = e) }
            }
        }
    }

    // When signed out, nothing is refreshed.
    private suspend fun refreshCustomerIfSignedIn() {
        if (appStateProvider.getState().isSignedIn) {
            repository.refreshCustomer()
        }
    }

    data class State(
        val isLoading: Boolean = false,
        val error: Exception?
    ) {
        /**
         * Only isLoading changes, so State(true, e) becomes State(false, e).
         */
        fun copyNotLoading() = State(isLoading = false, error = this.error)
    }
}
