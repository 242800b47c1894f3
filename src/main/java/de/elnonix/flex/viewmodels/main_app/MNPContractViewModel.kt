/*
 * Drives the number-porting order: it sets the starting isValid from the stored customer's
 * mobile-number verification flag, and maps a contract type to a preview text from the app config.
 * orderMNP calls the repository in a fixed order: it ports the number, orders the import and then
 * refreshes the customer. Only after all three succeed does it emit a one-off Unit on eventFlow
 * and clear isLoading. An exception from any step skips the later steps and the event, and stores
 * the error.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MNPContractViewModel(private val repository: RemoteMainAppRepository, private val appStateProvider: AppStateProvider) : ViewModel() {

    data class State(
        val isLoading : Boolean,
        val error: Exception?,
        val isValid : Boolean = false){
    }

    /**
     * If mnp, sourceContract or the flag is null, isValid starts false; both branches differ only
     * in isValid.
     */
    private val mutableState = MutableStateFlow(
        appStateProvider.state.customerState.mnp?.sourceContract?.isMobileNumberVerified?.let {
            State(isLoading = false, isValid = it, error = null)
        } ?: State(isLoading = false, isValid = false, error = null)
    )
    /**
     * With no replay, a Unit emitted while nothing collects is dropped and not delivered later.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow = events.asSharedFlow()

    val state = mutableState.asStateFlow()


    fun getPreview(type : MNPContractType?) : String? {
        // A null type gives null.
        return when (type) {
            MNPContractType.POSTPAID -> appStateProvider.state.appConfig.mnp.postpaidPreview
            MNPContractType.PREPAID -> appStateProvider.state.appConfig.mnp.prepaidPreview
            else -> null
        }
    }

    fun orderMNP(contractType: MNPContractType,
                 provider: MNPProvider
                 ) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null)}
                repository.portNumberFrom(provider, contractType.typeName)
                repository.orderMnpImport()
                repository.refreshCustomer()
                events.emit(Unit)
                mutableState.update { it.copy(isLoading = false)}
            } catch(e : Exception) {
                mutableState.update { it.copy(isLoading = false, error = e)}
            }
        }
    }
}
