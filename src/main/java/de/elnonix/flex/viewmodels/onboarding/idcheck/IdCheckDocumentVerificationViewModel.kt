/*
 * Collects a document number, sends it with a document type id to the repository, and signals
 * success through events. Editing the number clears any earlier error. Unit is emitted only when
 * verifyAndUpdateIdentification returns without throwing.
 */
package de.elnonix.flex.viewmodels.onboarding.idcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IdCheckDocumentVerificationViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    data class State(
        val documentNumber: String,
        val isLoading: Boolean,
        val error: Exception?,
    ) {
        /**
         * Whitespace-only input and an in-flight request both block submitting.
         */
        val isSubmittable get() = documentNumber.isNotBlank() && !isLoading
    }

    private val mutableState = MutableStateFlow(
        State(
            documentNumber = "",
            isLoading = false,
            error = null,
        ),
    )
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, a success emitted while nothing collects events is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    val onDocumentNumberChange = { documentNumber: String ->
        mutableState.update { it.copy(documentNumber = documentNumber, error = null) }
    }

    fun updateId(documentTypeId: String) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Read after isLoading is set, so the number sent is whatever was typed when the
                // request began.
                val documentNumber = state.value.documentNumber

                repository.verifyAndUpdateIdentification(documentNumber, documentTypeId)
                mutableEvents.emit(Unit)
                // isLoading is cleared only after the event is emitted and emit has returned.
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: java.lang.Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
