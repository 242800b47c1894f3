/*
 * Runs the onboarding product-setup sequence against the remote repository, exposing progress and
 * failures through a state flow and signalling success through an event flow. startProductSetup
 * refreshes the customer and copies a locally entered address only when the customer has none. It
 * then fetches or creates the product and line, and configures SIM handling. The loading flag
 * drives the UI and also stops a second run from starting while one is active; any exception stops
 * the sequence and is stored in the state.
 */
package de.elnonix.flex.viewmodels.onboarding.productsetup

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.models.appstate.voucherForCurrentProduct
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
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

class ProductSetupViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {
    /**
     * error holds the exception from the last failed run and is reset to null when a new run
     * starts.
     */
    data class State(val isLoading: Boolean, val error: java.lang.Exception?)

    private val mutableState = MutableStateFlow(State(error = null, isLoading = false))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Without replay, the completion signal reaches only collectors subscribed at the moment of
     * emit.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    fun startProductSetup() {
        viewModelScope.launch {
            try {
                // Returns before touching the state when an earlier run still has isLoading set.
                if (state.value.isLoading) return@launch // prevent multiple calls at once
                mutableState.update {
                    it.copy(error = null, isLoading = true)
                }

                repository.refreshCustomer()

                // Read after refreshCustomer, so the customer address check uses the state as it
                // stands after that call.
                val address = appStateProvider.getState().localState.address
                if (address != null) {
                    val customerState = appStateProvider.getState().customerState
                    val customer = customerState.customer
                    if (customer?.address == null) {
                        repository.updateAddress(address)
                    }
                }

                repository.getOrCreateCustomerProduct()
                repository.syncMarketingConsent()
                repository.addPickedTariffIfNeeded()
                repository.addReservedPoolNumberIfNeeded()
                repository.addMNPImportIfNeeded()
                val line = repository.getOrCreateLine()
                    // Only SIM lines get extra setup: with a voucher, setupShopSim receives its
                    // ICCID, possibly null; otherwise delivery is enabled only when
                    // shouldBeDelivered is still unset.
                    if (line.type == LineType.sim) {
                        val voucherData = appStateProvider.getState().voucherForCurrentProduct
                        if (voucherData != null) {
                            repository.setupShopSim(line, voucherData.toIccid()?.value)

                        } else if (line.shouldBeDelivered == null) {
                            repository.enableSimDelivery(line)
                        }
                    }

                // Emitted before isLoading is cleared, so collectors react while the state still
                // shows loading.
                mutableEvents.emit(Unit)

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
