/*
 * Holds the editable contact email and marketing-consent choice for a customer settings screen,
 * seeded from the customer in app state, and sends changes to the remote repository. The UI passes
 * input through setContactEmail and setAdConsentGranted, reads State.canSave to enable saving,
 * then calls updateEmailAndAdConsent. That call sends only the changed values, copies the consent
 * into local state and emits on eventFlow when it succeeds. A failure is stored in State.error and
 * loading is cleared.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.RegEx
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.util.BuildConfigProvider
import de.elnonix.flex.views.extensions.isValidEmail
import de.elnonix.flex.views.extensions.removeRegexMatches
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeEmailViewModel(
    private val buildConfigProvider: BuildConfigProvider,
    private val remoteRepository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider,
) : ViewModel() {

    /**
     * With no customer loaded, State() defaults apply: the initial and current email are both
     * empty, and the initial and current consent are both false.
     */
    private val mutableState = MutableStateFlow(
        appStateProvider.state.customerState.customer?.let { customer ->
            State(
                initialContactEmail = customer.details?.contactEmail ?: "",
                contactEmail = customer.details?.contactEmail ?: "",
                initialIsAdConsentGranted = customer.hasMarketingConsent,
                isAdConsentGranted = customer.hasMarketingConsent,
            )
        } ?: State()
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val initialContactEmail: String = "",
        val contactEmail: String = "",
        val initialIsAdConsentGranted: Boolean = false,
        val isAdConsentGranted: Boolean = false,
    ) {
        fun isAdConsentChanged() = isAdConsentGranted != initialIsAdConsentGranted
        fun hasContactEmailChanged() = contactEmail != initialContactEmail
        fun isContactEmailValid() = contactEmail.isNotBlank() && contactEmail.isValidEmail()
        fun canSave() = !isLoading && (isAdConsentChanged() || hasContactEmailChanged() && isContactEmailValid())
    }

    /**
     * Clears any earlier error so it disappears once the user edits; invalid characters are
     * removed before trimming.
     */
    val setContactEmail = { value: String ->
        mutableState.update {
            it.copy(
                error = null,
                contactEmail = value.removeRegexMatches(RegEx.invalidCharPattern).trim()
            )
        }
    }
    val setAdConsentGranted = { consent: Boolean ->
        mutableState.update {
            it.copy(
                isAdConsentGranted = consent
            )
        }
    }

    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    fun updateEmailAndAdConsent() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }

                // The email is sent only when it has changed and is valid, so a consent-only save
                // with an invalid email still goes ahead.
                if (mutableState.value.hasContactEmailChanged() && mutableState.value.isContactEmailValid()) {
                    remoteRepository.updateContactEmail(mutableState.value.contactEmail.trim())
                }
                if (mutableState.value.isAdConsentChanged()) {
                    val consent = mutableState.value.isAdConsentGranted
                    remoteRepository.updateMarketingConsent(consent)
                    // Local consent is updated only after the remote call returns, so a failed
                    // request leaves hasGivenAdConsent as it was.
                    appStateProvider.mutateLocalState {
                        copy(hasGivenAdConsent = consent)
                    }
                }
                // The customer is not refreshed when flexBuild is true.
                if (!buildConfigProvider.flexBuild) {
                    remoteRepository.refreshCustomer()
                }

                // A plain MutableSharedFlow without replay drops this emission when no collector
                // is subscribed.
                events.emit(Unit)
                mutableState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // Catches exceptions from any step, even after the email was already sent; earlier
                // remote updates are not undone.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
