/*
 * Keeps push subscriptions in step with the current customer and forwards customer refreshes,
 * product selection and registration, all on the view model's scope. The init collector watches
 * the customer id in app state and calls the interactor on each distinct change, including a
 * change to null. Each launched call catches exceptions and stores the latest one in error, which
 * nothing here clears.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PushalotViewmodel(
    private val appStateProvider: AppStateProvider,
    private val remoteMainAppRepository: RemoteMainAppRepository,
    private val pushalotInteractor: PushalotInteractor
) : ViewModel() {

    /**
     * Mapping to the id and dropping repeats means unrelated app state changes do not trigger
     * another subscription update.
     */
    private val customerIdFlow: Flow<Customer.Id?> = appStateProvider.stateFlow
        .map { appState -> appState.customerState.customer?.id }
        .distinctUntilChanged()

    private val mutableError: MutableStateFlow<Exception?> = MutableStateFlow(null)
    val error: StateFlow<Exception?> = mutableError.asStateFlow()

    init {
        viewModelScope.launch {
            customerIdFlow.collect { customerId ->
                try {
                    // A null id, for example when no customer is loaded, is passed on as null.
                    pushalotInteractor.updateSubscriptions(customerId?.value)
                } catch (ex: Exception) {
                    mutableError.value = ex
                }
            }
        }
    }

    fun changeCustomerProduct(id: CustomerProduct.Id) {
        // When signed out, nothing is launched, so no error is set.
        if (!appStateProvider.state.isSignedIn) {
            return
        }

        viewModelScope.launch {
            val customer = appStateProvider.state.customerState.customer
            val customerProducts = customer?.customerProducts
            val isProductOnCustomer =
                customerProducts?.firstOrNull { it.id == id } != null
            // The selection changes only if the id belongs to the current customer's products, but
            // the refresh below runs either way.
            if (isProductOnCustomer) {
                appStateProvider.mutateLocalState { copy(selectedCustomerProductId = id) }
            }
            // This checks sign-in again and starts its own coroutine, so this coroutine does not
            // wait for the refresh to finish.
            refreshCustomer()
        }
    }

    fun refreshCustomer() {
        if (!appStateProvider.state.isSignedIn) {
            return
        }

        viewModelScope.launch {
            try {
                remoteMainAppRepository.refreshCustomer()
            } catch (ex: Exception) {
                mutableError.value = ex
            }
        }
    }

    fun register() {
        viewModelScope.launch {
            try {
                pushalotInteractor.register()
            } catch (ex: Exception) {
                mutableError.value = ex
            }
        }
    }
}
