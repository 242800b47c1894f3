/*
 * Orders a SIM by running a fixed chain of repository calls and exposes loading and error as a
 * StateFlow. order launches the chain in viewModelScope and records SimOrdered only after every
 * step succeeds. On OrderProductFailedException it first refreshes the customer again before
 * storing the error.
 */
package de.elnonix.flex.viewmodels.onboarding.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.models.error.OrderProductFailedException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderSIMViewModel(
    private val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?
    )

    private val mutableState = MutableStateFlow(State(false, null))

    val state = mutableState.asStateFlow()

    /**
     * Steps run one after another; an exception from any step skips the rest and the tracking call
     * in order.
     */
    suspend fun orderSIM() {
        repository.refreshCustomer()
        repository.copyCustomerAddressToDelivery()
        repository.orderPoolNumberIfNeeded()
        repository.orderCustomerProductIfNeeded()
        repository.orderLineIfNeeded()
    }

    fun order() {
        viewModelScope.launch {
            try {
                // Replaces the whole state, so an error from an earlier attempt is dropped.
                mutableState.update { State(true, null) }

                orderSIM()
                tracker.track(Event.SimOrdered)

                mutableState.update { it.copy(isLoading = false) }
            } catch (cause: OrderProductFailedException) {
                // refresh data after the failed order; a failure here is ignored
                try {
                    repository.refreshCustomer()
                } catch (ignored: Exception) {
                }
                // The stored error is the order failure, never one from the refresh above.
                mutableState.update { State(false, cause) }
            } catch (cause: Exception) {
                mutableState.update { State(false, cause) }
            }
        }
    }
}
