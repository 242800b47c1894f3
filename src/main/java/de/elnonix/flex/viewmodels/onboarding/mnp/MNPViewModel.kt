/*
 * Holds the phone number the user enters and requests a TAN for it, passing the returned
 * TanReference on as a one-shot event. The UI writes the number through setEnteredPhoneNumber,
 * then calls requestTAN. That call reads the number back from state and sets isLoading around the
 * repository call. Any exception is stored in state rather than thrown.
 */
package de.elnonix.flex.viewmodels.onboarding.mnp

import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.services.smsretriever.SmsRetrieverException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MNPViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {

    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val enteredPhoneNumber: String?
    ) {
        fun hasEnteredPhoneNumber(): Boolean = !enteredPhoneNumber.isNullOrEmpty()
    }

    private val mutableState = MutableStateFlow(State(false, null, null))

    val state = mutableState.asStateFlow()

    /**
     * Each edit clears the error, so a failure message goes away as soon as the user changes the
     * number.
     */
    val setEnteredPhoneNumber: (String) -> Unit = { value ->
        mutableState.update {
            it.copy(error = null, enteredPhoneNumber = value)
        }
    }

    /**
     * With no replay or buffer, emit waits until collectors receive the reference, and an event
     * emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<TanReference>()

    val events = mutableEvents.asSharedFlow()

    fun requestTAN() {
        viewModelScope.launch {
            try {
                // The old error is cleared before a new attempt so the UI never shows both loading
                // and a previous failure.
                mutableState.update { it.copy(isLoading = true, error = null) }

                // When no number has been entered, no request is made and no event is emitted;
                // isLoading just goes true and back to false.
                state.value.enteredPhoneNumber?.let { number ->
                    val event = repository.requestTAN(PhoneNumber(number))
                    mutableEvents.emit(event)
                }

                mutableState.update { it.copy(isLoading = false) }
            } catch (cause: SmsRetrieverException) {
                mutableState.update {
                    it.copy(isLoading = false, error = cause)
                }
            } catch (cause: Exception) {
                mutableState.update {
                    it.copy(isLoading = false, error = cause)
                }
            }
        }
    }
}
