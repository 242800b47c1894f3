/*
 * Manages the EECC documents shown to the user, exposing them through a state flow plus an event
 * flow that reports successful polls. fetchDocuments marks every entry as fetching, then replaces
 * the list with the repository result, or restores two dummy documents on failure. pollDocument
 * marks one document as polling and checks its URL until it exists or attempts run out. A
 * successful poll emits an event and sets pollingAllowed, which lets the next fetch keep the
 * confirmed flag.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.appstate.hasActivationFeeRefund
import de.elnonix.flex.models.appstate.product_services.VoucherRefundProductService
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class EECCViewModel(
	private val repository: RemoteMainAppRepository,
	private val appStateProvider: AppStateProvider
) : ViewModel() {

	/**
	 * Set only after a successful poll and cleared at the start of every fetch.
	 */
	private var pollingAllowed = false

	/**
	 * Shown before the first fetch and restored whenever a fetch fails.
	 */
	private val initialDocuments = listOf(
		EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractualSummary),
		EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation)
	)

	private val mutableState = MutableStateFlow(
		State(
			isLoading = false,
			error = null,
			documents = initialDocuments,
			isConfirmed = false
		)
	)
	val state = mutableState.asStateFlow()

	/**
	 * Has no replay, so only collectors active at emission receive a successful document.
	 */
	private val mutableEvents = MutableSharedFlow<EECCDocumentWrapper>()
	val events = mutableEvents.asSharedFlow()

	data class State(
		val isLoading: Boolean,
		val error: Exception?,
		val documents: List<EECCDocumentWrapper>,
		val isConfirmed: Boolean
	){
		fun withDocument(document: EECCDocumentWrapper) = copy(
			documents = documents.map { if (it.documentId == document.documentId) document else it }
		)

		// Entries without a document stay unchanged, the target becomes polling, and other entries
		// carrying an exception are rebuilt as fetched documents with a null exception.
		fun withPolling(id: EECCDocumentId) = copy(
			documents = documents.map {
				val document = it.document ?: return@map it
				if (it.documentId == id) {
					EECCDocumentWrapper.PollingDocument(document)
				} else if (it.exception != null) {
					EECCDocumentWrapper.FetchedDocument(document, null)
				} else {
					it
				}
			}
		)
	}

	fun fetchDocuments(context: EECCContext, contractId: String) {
		// Does nothing while no customer product exists.
		if (appStateProvider.state.customerState.customerProduct == null) return

		viewModelScope.launch {
			try {
				// A fetch right after a successful poll keeps isConfirmed; the flag is cleared
				// next, so a second fetch resets it.
				if (!pollingAllowed) setConfirmed(false)
				pollingAllowed = false
				mutableState.update { it.copy(isLoading = true, error = null) }
				mutableState.update { state ->
					state.copy(
						documents = state.documents.map {
							EECCDocumentWrapper.FetchingDocument(it.documentId)
						}
					)
				}
				// A refund id is sent only when the app state has an activation fee refund.
				val activationFeeRefundId =
					if (appStateProvider.state.hasActivationFeeRefund)
						VoucherRefundProductService.activationFeeRefund.id.value
					else null

				mutableState.update { state ->
					state.copy(
						isLoading = false,
						documents = repository.fetchEECCDocuments(
							context,
							contractId,
							activationFeeRefundId
						)
					)
				}
			} catch (e: Exception) {
				mutableState.update {
					it.copy(
						isLoading = false,
						error = e,
						documents = initialDocuments
					)
				}
			}
		}
	}

	fun pollDocument(wrapper: EECCDocumentWrapper) {
		wrapper.document ?: return

		viewModelScope.launch {
			// Only one document may be in progress at a time, checked against the state when the
			// coroutine runs.
			if (state.value.documents.any { it.isInProgress }) return@launch
			mutableState.update { it.withPolling(wrapper.documentId) }
			val result =
				pollFetchedDocument(wrapper, attemptsLeft = 4)
			mutableState.update { it.withDocument(result) }
			if (result is EECCDocumentWrapper.PollingSuccessDocument) {
				mutableEvents.emit(result)
				pollingAllowed = true
			}
		}
	}

	/**
	 * Starting from 4, this checks at most five times, one second apart. Any exception ends
	 * polling with an error document.
	 */
	private suspend fun pollFetchedDocument(
		wrapper: EECCDocumentWrapper,
		attemptsLeft: Int
	): EECCDocumentWrapper {

		@Suppress("TooGenericExceptionCaught")
		try {
			val result = repository.documentExists(wrapper.document!!.url)
			return when {
				result -> EECCDocumentWrapper.PollingSuccessDocument(wrapper.document!!)
				attemptsLeft <= 0 -> EECCDocumentWrapper.NoAttemptsLeftDocument(wrapper.document!!)
				else -> {
					delay(1.seconds)
					pollFetchedDocument(wrapper, attemptsLeft - 1)
				}
			}
		} catch (e: Exception) {
			return EECCDocumentWrapper.PollingErrorDocument(wrapper.document!!, e)
		}
	}

	fun setConfirmed(value: Boolean) {
		mutableState.update { it.copy(isConfirmed = value) }
	}
}
