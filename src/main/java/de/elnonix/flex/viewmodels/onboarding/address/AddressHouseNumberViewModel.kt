/*
 * Validates a customer's address remotely, then writes it to the delivery address of the
 * customer's line and to the customer record, reporting progress through a state flow. A
 * successful save emits the address once on a shared event flow, before the loading flag is
 * cleared. Any exception from validation or either update stops the remaining steps and is stored
 * as the state's error.
 */
package de.elnonix.flex.viewmodels.onboarding.address

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressHouseNumberViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        AddressHouseNumberState(error = null, isLoading = false)
    )

    val state: StateFlow<AddressHouseNumberState> = mutableState.asStateFlow()
    /**
     * With no replay or buffer, an address emitted while nothing collects is dropped, and emit
     * waits for any active collectors.
     */
    private val mutableEvents = MutableSharedFlow<Address>()

    val events: SharedFlow<Address> = mutableEvents.asSharedFlow()

    private suspend fun updateCustomerAddress(address: Address) {
        repository.updateAddress(address)
    }

    // Only a SIM line that is not ordered yet and may still be delivered gets the new address
    private suspend fun updateLineAddress(address: Address) {
        // The app state is read when the save runs; with no line nothing is sent.
        val line = appStateProvider.getState().customerState.line

        if (line != null) {
            // A null shouldBeDelivered counts as deliverable, so only an explicit false, an
            // already ordered line or a non-SIM type skips the update.
            line.takeIf {
                !it.hasBeenOrdered && it.type == LineType.sim && it.shouldBeDelivered != false
            }?.let {
                // The delivery address needs the customer's first and last name, so without
                // customer details the update is skipped without an error.
                appStateProvider.getState().customerState.customer?.details?.let { customer ->
                    repository.updateDeliveryAddress(
                        line = it,
                        firstName = customer.firstName,
                        lastName = customer.lastName,
                        street = address.street,
                        houseNumber = address.houseNumber,
                        postalCode = address.postalCode,
                        city = address.city,
                        additionalInfo = ""
                    )
                }
            }
        }
    }

    private fun validateLineAddress(address: Address) {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                repository.validateCustomerAddress(address)

                mutableEvents.emit(address)

                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }

    /**
     * Validation must pass before anything is written; the line is updated before the customer, so
     * if the customer update fails the line already carries the new address.
     */
    fun saveCustomerAddress(address: Address) {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                repository.validateCustomerAddress(address)

                updateLineAddress(address)
                updateCustomerAddress(address)
                // Listeners receive the address only after both updates succeeded.
                mutableEvents.emit(address)

                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }
}
