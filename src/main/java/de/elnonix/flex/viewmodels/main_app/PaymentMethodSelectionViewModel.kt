/*
 * Loads the available payment methods from the remote repository on request and publishes loading,
 * error and result through one read-only state flow.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentMethodSelectionViewModel(
    val repository: RemoteMainAppRepository,
    private val tracker: Tracker
) : ViewModel() {
    /**
     * Starts idle with no error and no methods until loadPaymentMethods is called.
     */
    private val mutableState = MutableStateFlow(
        PaymentMethodSelectionState(
            isLoading = false,
            error = null,
            paymentMethods = emptySet()
        )
    )

    val state = mutableState.asStateFlow()

    fun loadPaymentMethods() {
        viewModelScope.launch {
            try {
                // Clears any earlier error but keeps the old methods visible while the new request
                // runs.
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Converting to a set drops duplicate entries as judged by equals.
                val paymentMethods = repository.fetchAvailablePaymentMethods().toSet()
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        paymentMethods = paymentMethods
                    )
                }
            } catch (e: Exception) {
                // On failure the previously loaded methods remain, and only the flag and the error
                // change.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
