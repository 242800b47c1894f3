/*
 * Drives a signup screen that keeps one immutable State in a state flow and navigates through a
 * separate event flow. The UI pushes email, password and ad-consent edits through the setter
 * lambdas, and a password edit also reruns the validator. One of three actions then runs in the
 * view model scope: account signup, a consent-only update, or a test-user login. Each action sets
 * isLoading, calls the remote repository and on success emits Unit on events; any exception is
 * stored in state.error instead.
 */
package de.elnonix.flex.viewmodels.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.UnconfirmedUser
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignupViewModel(
	private val appStateProvider: AppStateProvider,
	private val remoteMainAppRepository: RemoteMainAppRepository,
	private val tracker: Tracker,
	private val passwordValidator: PasswordValidator
) : ViewModel() {

	data class State(
		val email: String,
		val password: String,
		val characteristics: PasswordValidator.PasswordCharacteristics,
		val isAdConsentGranted: Boolean,
		val isLoading: Boolean,
		val error: Exception?
	) {
		/**
		 * Whitespace-only input becomes empty after the trim in setEmail, so it never counts as an
		 * email here.
		 */
		val isSubmittable: Boolean
			get() = characteristics.isValid && !isLoading && email.isNotBlank()
	}

	private val mutableState = MutableStateFlow(
		State(
			email = "",
			password = "",
			characteristics = PasswordValidator.PasswordCharacteristics(),
			isAdConsentGranted = false,
			isLoading = false,
			error = null
		)
	)
	val state = mutableState.asStateFlow()

	/**
	 * Has no replay or buffer, so emit suspends until current collectors take the value, and an
	 * emission made with no collector is dropped.
	 */
	private val mutableEvents = MutableSharedFlow<Unit>()
	val events = mutableEvents.asSharedFlow()

	init {
		// Fires once per view model instance, so a screen that survives a configuration change is
		// not counted twice.
		tracker.track(Event.Signup(Event.Status.Started))
	}

	/**
	 * A password or email edit clears any earlier error, so a failure message disappears as soon
	 * as the user corrects input.
	 */
	val setPassword: (String) -> Unit = { newPassword ->
		mutableState.update {
			it.copy(
				password = newPassword,
				characteristics = passwordValidator.checkPassword(newPassword),
				error = null
			)
		}
	}

	val setAdConsentGranted: (Boolean) -> Unit = { adConsentGranted ->
		mutableState.update {
			it.copy(isAdConsentGranted = adConsentGranted)
		}
	}

	val setEmail: (String) -> Unit = { email ->
		mutableState.update {
			// Case is kept here and lowered only when signing up.
			it.copy(email = email.trim(), error = null)
		}
	}

	fun cognitoSignup() {
		viewModelScope.launch {
			try {
				mutableState.update { it.copy(isLoading = true, error = null) }

				// Values are read after isLoading is set, so edits made during the request do not
				// change what is sent.
				val state = mutableState.value
				val email = state.email.lowercase().trim()
				val password = state.password
				val adConsentGranted = state.isAdConsentGranted

				// The customer id returned here is reused for registration and stored with an
				// unconfirmed user.
				val customerId = remoteMainAppRepository.getOrCreateCustomerID().value
				val registerResponse = remoteMainAppRepository.signUp(customerId, email, password)
				appStateProvider.mutateLocalState {
					copy(
						hasGivenAdConsent = adConsentGranted,
						unconfirmedUser = if (registerResponse == AuthenticationService.SignUpState.UNCONFIRMED) {
							UnconfirmedUser(Customer.Id(customerId), email)
						} else unconfirmedUser
					)
				}

				// The event goes out before isLoading is cleared, so navigation starts while the
				// screen still shows loading.
				mutableEvents.emit(Unit)
				mutableState.update { it.copy(isLoading = false) }
			} catch (exception: Exception) {
				tracker.track(Event.Signup(Event.Status.Failed))
				mutableState.update { it.copy(isLoading = false, error = exception) }
			}
		}
	}

	fun updateAdConsent() {
		viewModelScope.launch {

			mutableState.update { it.copy(isLoading = true, error = null) }

			try {
				val adConsentGranted = mutableState.value.isAdConsentGranted
				remoteMainAppRepository.updateMarketingConsent(adConsentGranted)

				appStateProvider.mutateLocalState { copy(hasGivenAdConsent = adConsentGranted) }
				mutableEvents.emit(Unit)

				mutableState.update { it.copy(isLoading = false) }
			} catch (exception: Exception) {
				// Unlike the other two actions, a failure here is not sent to the tracker.
				mutableState.update { it.copy(isLoading = false, error = exception) }
			}
		}
	}

	fun skipCognito() {
		viewModelScope.launch {
			try {
				mutableState.update { it.copy(isLoading = true, error = null) }

				val customerId = remoteMainAppRepository.getOrCreateCustomerID().value
				// Ad consent is neither sent nor stored on this path.
				remoteMainAppRepository.loginAsTestUser(customerId)

				mutableEvents.emit(Unit)
				mutableState.update { it.copy(isLoading = false) }
			} catch (exception: Exception) {
				tracker.track(Event.Signup(Event.Status.Failed))
				mutableState.update { it.copy(isLoading = false, error = exception) }
			}
		}
	}
}
