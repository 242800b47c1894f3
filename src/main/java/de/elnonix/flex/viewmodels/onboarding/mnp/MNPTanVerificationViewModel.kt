/*
 * Runs a TAN entry and verification screen that ends in a phone number update. It keeps one
 * immutable State in a StateFlow, may fetch an SMS consent intent at creation, and sends one-shot
 * invalid-TAN and navigation events through shared flows. The UI supplies the TAN through
 * setEnteredTan or parseTanFromSms, then calls verifyTan or skipVerification. Each of these sets
 * isLoading, calls the repository, and on success tracks an event and emits navigation; any
 * exception is stored in error.
 */
package de.elnonix.flex.viewmodels.onboarding.mnp

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.services.smsretriever.SmsRetrieverService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.util.BuildConfigProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MNPTanVerificationViewModel(
    buildConfigProvider: BuildConfigProvider,
    private val repository: RemoteMainAppRepository,
    private val smsRetriever: SmsRetrieverService,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so concurrent coroutines replace only the fields
     * they name.
     */
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val enteredTan: String?,
        val consentIntent: Intent?,
    ) {
        /**
         * False for both null and "", so an empty field counts as no TAN.
         */
        val hasEnteredTan: Boolean
            get() = !enteredTan.isNullOrEmpty()
    }

    private val _stateFlow = MutableStateFlow(State(false, null, null, null))
    val state: StateFlow<State> = _stateFlow.asStateFlow()

    init {
        // When the flag is off, consentIntent stays null for the life of this instance.
        if (buildConfigProvider.isSmsCodeRetrieverEnabled) {
            viewModelScope.launch {
                try {
                    val consentIntent = smsRetriever.retrieveSMSContent()
                    // A null result leaves the state unchanged, while a thrown exception is kept
                    // in error instead of failing the scope.
                    consentIntent?.let {
                        _stateFlow.update { state ->
                            state.copy(consentIntent = it)
                        }
                    }
                } catch (e: Exception) {
                    _stateFlow.update { state ->
                        state.copy(error = e)
                    }
                }
            }
        }
    }

    /**
     * Any edit clears an earlier error, so a stale message disappears as the user types.
     */
    val setEnteredTan: (String) -> Unit = { value ->
        _stateFlow.update { state ->
            state.copy(error = null, enteredTan = value)
        }
    }

    /**
     * With no replay or buffer, emit suspends until every current collector has the value, and a
     * value emitted with no collectors is lost.
     */
    private val _invalidTanEvents = MutableSharedFlow<Unit>()
    private val invalidTanEventFlow = _invalidTanEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Unit>()
    private val navigationEventFlow = _navigationEvents.asSharedFlow()

    fun getInvalidTanEventsFlow(): SharedFlow<Unit> = invalidTanEventFlow

    fun getNavigationEventsFlow(): SharedFlow<Unit> = navigationEventFlow

    /**
     * For example, "Your code\n123456" yields "123456". Single-line content gives null and changes
     * nothing. Clearing consentIntent stops the consent screen from being offered again.
     */
    fun parseTanFromSms(content: String) {
        // The TAN is expected on the second line of the SMS
        content.split("\n").getOrNull(1)?.let {
            _stateFlow.update { state ->
                state.copy(error = null, enteredTan = it, consentIntent = null)
            }
        }
    }

    fun skipVerification(tanReference: TanReference) {
        viewModelScope.launch {
            try {
                _stateFlow.update { state ->
                    state.copy(isLoading = true, error = null)
                }
                // isLoading is reset only after emit returns, so it stays true while navigation
                // collectors run.
                repository.updatePhoneNumber(tanReference.number, false)
                tracker.track(Event.SelectMNP)
                _navigationEvents.emit(Unit)
                _stateFlow.update { state ->
                    state.copy(isLoading = false)
                }
            } catch (e: Exception) {
                _stateFlow.update { state ->
                    state.copy(isLoading = false, error = e)
                }
            }
        }
    }

    fun verifyTan(enteredTan: String, tanReference: TanReference) {
        viewModelScope.launch {
            try {
                _stateFlow.update { state ->
                    state.copy(isLoading = true, error = null)
                }

                // A false result is not an error, because error stays null and only the
                // invalid-TAN event is emitted before loading ends.
                val success = repository.verifyTan(enteredTan, tanReference)
                if (!success) {
                    _invalidTanEvents.emit(Unit)
                } else {
                    // Portability is enabled only after verifyTan returns true. skipVerification
                    // passes false instead.
                    repository.updatePhoneNumber(tanReference.number, true)
                    tracker.track(Event.SelectMNP)
                    _navigationEvents.emit(Unit)
                }
                _stateFlow.update { state ->
                    state.copy(isLoading = false)
                }
            } catch (e: Exception) {
                _stateFlow.update { state ->
                    state.copy(isLoading = false, error = e)
                }
            }
        }
    }
}
