/*
 * Holds the state for an invoice list and a single invoice document in one StateFlow, and loads
 * both from the remote repository in coroutines tied to the view model's scope. Both
 * refreshInvoices and fetchInvoice set their own busy flag, write the result and then clear the
 * flag; a caught exception clears the flag and is kept in error. The two share one error field, so
 * starting either call clears an error left by the other.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoicesViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {

    data class State(
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val error: Exception?,
        val invoices: List<InvoiceItem>,
        val invoiceDocument: InvoiceDocument?,
    ) {
        /**
         * True only when no refresh is running and the list is empty: with isRefreshing false and
         * zero invoices it gives true, but an empty list during a refresh gives false.
         */
        val isEmptyNotRefreshing get() = !isRefreshing && invoices.isEmpty()
    }

    private val mutableState = MutableStateFlow(
        State(
            isRefreshing = false,
            invoices = listOf(),
            isLoading = false,
            error = null,
            invoiceDocument = null
        )
    )

    val state = mutableState.asStateFlow()
    fun fetchInvoice(invoiceId: String) {
        viewModelScope.launch {
            try {
                // Clearing the error and the earlier document first drops both as soon as a new
                // fetch starts.
                mutableState.update { it.copy(isLoading = true, error = null, invoiceDocument = null) }
                mutableState.update { it.copy(invoiceDocument = repository.fetchInvoice(invoiceId)) }
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // On failure no document is in state.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    fun refreshInvoices() {
        viewModelScope.launch {
            try {
                // The current invoices stay in state while the refresh runs.
                mutableState.update { it.copy(isRefreshing = true, error = null) }
                mutableState.update { it.copy(invoices = repository.fetchInvoices()) }
                mutableState.update { it.copy(isRefreshing = false) }
            } catch (e: Exception) {
                // On failure the earlier invoice list is kept.
                mutableState.update { it.copy(isRefreshing = false, error = e) }
            }
        }
    }
}
