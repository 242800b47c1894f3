/*
 * Backs the SIM activation screen: holds the entered code, its validity, a loading flag and the
 * last error in one StateFlow, and reports success through activationEvents. Each action launches
 * a coroutine in viewModelScope that sets isLoading, runs its repository calls in order, and
 * either emits an event or stores the caught exception in the state. The shared isLoading flag
 * makes a second request return early while one is running.
 */
package de.elnonix.flex.viewmodels.main_app.sim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimActivationViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {

    /**
     * Starts with an empty, invalid code, not loading and no error.
     */
    private val mutableState = MutableStateFlow(State("", false, false, null))
    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()
    val activationEvents: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    // The expected code length depends on the current product: 20 digits for Flex, 19 otherwise
    val simNumberChangedListener: (String) -> Unit = { number ->
        mutableState.update {
            // Only the length is checked, not which characters are used, and the product is read
            // again on every edit. Each edit also clears any earlier error.
            val isEnteredCodeValid = number.length == if (product == Product.flex) 20 else 19
            it.copy(enteredCode = number, isEnteredCodeValid = isEnteredCodeValid, error = null)
        }
    }

    val product: Product
        get() = appStateProvider.state.product

    fun activateSim() {
        viewModelScope.launch {
            try {
                // The busy check runs inside the launched coroutine, so a repeated tap starts a
                // coroutine that ends at once without changing the state.
                if (this@SimActivationViewModel.mutableState.value.isLoading) return@launch
                this@SimActivationViewModel.mutableState.update {
                    it.copy(isLoading = true, error = null)
                }
                // The refresh runs first; if it throws, activateSim is never called and the
                // exception ends up in error.
                repository.refreshSelectedCustomerProduct()
                repository.activateSim()
                // With no collector subscribed, this event is dropped, and isLoading stays true
                // until emit returns.
                mutableEvents.emit(Unit)
                this@SimActivationViewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (t: Exception) {
                this@SimActivationViewModel.mutableState.update {
                    it.copy(error = t, isLoading = false)
                }
            }
        }
    }

    fun validateAndUpdateIccid(iccid: Iccid) {
        viewModelScope.launch {
            try {
                if (this@SimActivationViewModel.mutableState.value.isLoading) return@launch
                this@SimActivationViewModel.mutableState.update { it.copy(isLoading = true, error = null) }
                // If validation throws, updateIccid and the refresh are skipped.
                repository.validateICCID(iccid.value)
                repository.updateIccid(iccid.value)
                repository.refreshSelectedCustomerProduct()
                mutableEvents.emit(Unit)
                this@SimActivationViewModel.mutableState.update { it.copy(isLoading = false) }
            } catch (t: Exception) {
                // The loading flag and the error reach collectors as two separate state updates
                // about 100 ms apart.
                this@SimActivationViewModel.mutableState.update { it.copy(isLoading = false) }
                delay(100)
                this@SimActivationViewModel.mutableState.update { it.copy(error = t) }
            }
        }
    }

    data class State(
        val enteredCode: String,
        val isEnteredCodeValid: Boolean,
        val isLoading: Boolean,
        val error: Exception?
    )
}
