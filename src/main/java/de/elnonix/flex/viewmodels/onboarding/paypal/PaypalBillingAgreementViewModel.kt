/*
 * Sets up a PayPal billing agreement in two steps. First, requestPaypalApproval asks the
 * repository for an approval challenge and emits its URL on approvalUrl. Later,
 * onReturnUrlReceived handles the URL that PayPal redirects back to. On the success return, and
 * only if local state holds a paypalChallengeID, it activates the PayPal payment method, refreshes
 * the order fee and emits on activationCompleted. Loading and error progress for every step is
 * published through the single state flow.
 */
package de.elnonix.flex.viewmodels.onboarding.paypal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.util.BuildConfigProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaypalBillingAgreementViewModel(
    private val repository: RemoteMainAppRepository,
    private val buildConfigProvider: BuildConfigProvider,
    private val appStateProvider: AppStateProvider,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Starts idle with no error. Most updates below replace the whole state object; only the
     * stopLoading updates derive the new state from the current one.
     */
    private val mutableState = MutableStateFlow(
        PaypalBillingAgreementState(
            error = null,
            isLoading = false
        )
    )
    val state: StateFlow<PaypalBillingAgreementState> = mutableState.asStateFlow()

    /**
     * With default settings a MutableSharedFlow has no replay and no buffer. An emit made while
     * nothing collects is dropped, and with collectors present emit suspends until each has
     * received the value.
     */
    private val activationFlow = MutableSharedFlow<Unit>()
    private val activationSharedFlow = activationFlow.asSharedFlow()

    private val approvalUrlFlow = MutableSharedFlow<String>()
    private val approvalUrlSharedFlow = approvalUrlFlow.asSharedFlow()

    val approvalUrl: SharedFlow<String>
        get() = approvalUrlSharedFlow

    val activationCompleted: SharedFlow<Unit>
        get() = activationSharedFlow

    /**
     * Holds the customer's PayPal email, or null when no payment method is set or it has no email.
     */
    private val paypalEmail = appStateProvider
        .stateFlow
        .mapState(viewModelScope) {
            it.customerState.paymentMethod?.paypalEmail
        }

    fun onReturnUrlReceived(returnUrl: String) {
        // Matched by suffix against the same success URL passed to requestPaypalApprovalChallenge; any other
        // return, such as the cancel URL, only clears the stored challenge ID.
        if (returnUrl.endsWith(buildConfigProvider.paypalPaymentAgreementSuccess)) {
            // Read synchronously before launching, so the ID used is the one present when the
            // return URL arrives.
            val challengeId = appStateProvider.state.localState.paypalChallengeID
            if (challengeId != null) {
                viewModelScope.launch {
                    try {
                        mutableState.update { PaypalBillingAgreementState(error = null, isLoading = true) }
                        // Cleared before the network calls, so the ID is consumed even when
                        // activatePayPalPaymentMethod or refreshOrderFee throws.
                        appStateProvider.mutateLocalState {
                            copy(paypalChallengeID = null)
                        }
                        repository.activatePayPalPaymentMethod(challengeId.value)
                        repository.refreshOrderFee()
                        mutableState.update { PaypalBillingAgreementState.stopLoading(it) }
                        // Reached only after both repository calls succeed; a failure in either
                        // skips this emit and lands in the catch.
                        activationFlow.emit(Unit)
                    } catch (exception: Exception) {
                        mutableState.update {
                            PaypalBillingAgreementState(error = null, isLoading = false)
                        }
                    }
                }
            }
        } else {
            viewModelScope.launch {
                appStateProvider.mutateLocalState {
                    copy(paypalChallengeID = null)
                }
            }
        }
    }

    fun requestPaypalApproval() {
        viewModelScope.launch {
            try {
                mutableState.update { PaypalBillingAgreementState(error = null, isLoading = true) }

                val response = repository.requestPaypalApprovalChallenge(
                    returnUrl = buildConfigProvider.paypalPaymentAgreementSuccess,
                    cancelUrl = buildConfigProvider.paypalPaymentAgreementCancel
                )

                // Emitted before loading stops, so a slow collector delays the state update until
                // it has received the URL.
                approvalUrlFlow.emit(response.url)
                mutableState.update { PaypalBillingAgreementState.stopLoading(it) }
                // Finished is tracked once the approval URL has been handed to collectors, not
                // when the user completes approval on PayPal.
                tracker.track(Event.ChangePaypal(Event.Status.Finished))
            } catch (exception: Exception) {
                // Any exception from requestPaypalApprovalChallenge or emit is tracked as Failed and kept in state.
                tracker.track(Event.ChangePaypal(Event.Status.Failed))
                mutableState.update {
                    PaypalBillingAgreementState(error = exception, isLoading = false)
                }
            }
        }
    }

    /**
     * Uses the same loading and error pattern as requestPaypalApproval, but only refreshes the
     * order fee, and a failure is kept in state without tracking.
     */
    private fun fetchProductServices() {
        viewModelScope.launch {
            try {
                mutableState.update { PaypalBillingAgreementState(error = null, isLoading = true) }
                repository.refreshOrderFee()
                mutableState.update { PaypalBillingAgreementState.stopLoading(it) }
            } catch (exception: Exception) {
                mutableState.update {
                    PaypalBillingAgreementState(error = exception, isLoading = false)
                }
            }
        }
    }
}
