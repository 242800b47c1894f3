/*
 * Holds the first name, last name and birthday for the personal-data onboarding step, starting
 * from the stored customer details. The three change lambdas edit a single state flow.
 * updateCustomerRemotely reads that state and builds new details. If the details changed, it
 * updates the SIM delivery address through updateCustomer and then the customer details. Success
 * emits Unit on events, and a failure is stored in the state's error field.
 */
package de.elnonix.flex.viewmodels.onboarding.personaldata

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.RegEx
import de.elnonix.flex.models.appstate.customer.CustomerDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.views.extensions.removeRegexMatches
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalDataNameViewModel(
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
    tracker: Tracker
) : ViewModel() {

    private val mutableState: MutableStateFlow<PersonalDataState>
    val state: StateFlow<PersonalDataState>

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    init {
        // A missing customer or missing details leave both names empty and the birthday null, so
        // isValid stays false until the user fills them in.
        val customerDetails = appStateProvider.getState().customerState.customer?.details

        mutableState = MutableStateFlow(
            PersonalDataState(
                firstName = customerDetails?.firstName ?: "",
                lastName = customerDetails?.lastName ?: "",
                birthday = customerDetails?.birthDate,
                error = null,
                isLoading = false
            )
        )

        state = mutableState.asStateFlow()

        tracker.track(Event.PersonalDataStarted)
    }

    val onFirstNameChange: (String) -> Unit = { firstName ->
        mutableState.update {
            // Each change lambda filters its input through removeRegexMatches with
            // RegEx.invalidCharPattern and replaces only its own field, leaving error and
            // isLoading untouched.
            it.copy(firstName = firstName.removeRegexMatches(RegEx.invalidCharPattern))
        }
    }

    val onLastNameChange: (String) -> Unit = { lastName ->
        mutableState.update {
            it.copy(lastName = lastName.removeRegexMatches(RegEx.invalidCharPattern))
        }
    }

    val onDateOfBirthChange: (CustomDate) -> Unit = { date ->
        mutableState.update { it.copy(birthday = date) }
    }

    /**
     * Sends the new names together with the customer's existing address; it returns without a
     * request when there is no line, customer or address.
     */
    private suspend fun updateCustomer(updatedDetails: CustomerDetails) {
        val line = appStateProvider.getState().customerState.line ?: return

        // Only a not yet ordered SIM line that is not explicitly excluded from delivery is updated
        if (line.hasBeenOrdered || line.type != LineType.sim || line.shouldBeDelivered == false) {
            return
        }

        val customer = appStateProvider.getState().customerState.customer ?: return
        val address = customer.address ?: return

        repository.updateDeliveryAddress(
            line,
            updatedDetails.firstName,
            updatedDetails.lastName,
            address.street,
            address.houseNumber,
            address.postalCode,
            address.city,
            ""
        )
    }

    fun updateCustomerRemotely() {
        viewModelScope.launch {
            try {
                // The stored contact email wins over the sign-up mail. With neither, or with no
                // birthday below, the coroutine ends with no event, error or loading change.
                val email = appStateProvider.getState().customerState.customer?.details?.contactEmail ?: appStateProvider.getState().signUpMail ?: return@launch
                val state = state.value
                val updatedDetails = CustomerDetails(
                    firstName = state.firstName,
                    lastName = state.lastName,
                    contactEmail = email,
                    birthDate = state.birthday ?: return@launch
                )

                val details = appStateProvider.getState().customerState.customer?.details

                // Unchanged details skip both requests but still emit the event.
                if (updatedDetails == details) {
                    mutableEvents.emit(Unit)
                    return@launch
                }

                mutableState.update {
                    it.copy(error = null, isLoading = true)
                }

                // Runs before the details request, so if it throws, the details are never sent and
                // the catch block records the error.
                updateCustomer(updatedDetails)

                repository.updateCustomerDetails(
                    email = email,
                    dateOfBirth = updatedDetails.birthDate,
                    firstName = updatedDetails.firstName.trim(),
                    lastName = updatedDetails.lastName.trim()
                )

                // The flow has no replay or buffer, so emit waits for current collectors, and the
                // event is lost if none is collecting; isLoading is still true at this point.
                mutableEvents.emit(Unit)

                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // A failure in either request clears loading and keeps the exception in the state.
                mutableState.update { it.copy(error = e, isLoading = false) }
            }
        }
    }
}
