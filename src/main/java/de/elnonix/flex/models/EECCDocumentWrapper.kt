package de.elnonix.flex.models

import de.elnonix.flex.R
import java.net.URL

/**
 * Defines the different states that a EECCDocument can take assigned to values
 * of the corresponding ui state.
 */
sealed class EECCDocumentWrapper {

    /** [EECCDocumentId] of this document, can be used for the loading case where the
     *  document is not yet available. */
    open val documentId: EECCDocumentId
        get() = document?.id ?: fallbackId

    /** Document that is embedded. */
    open val document: EECCDocument?
        get() = null

    /** Symbolic representation of the document type that needs to be passed to the ui for
     *  displaying the correct icon. */
    val iconResId: Int
        get() = R.drawable.ic_downloads

    /** Title of the document that needs to be passed to the ui for displaying the correct text.
     *  This value is in sync with [documentId]. */
    val titleResId: Int
        get() = when (documentId) {
            // Any other id, including the Unknown fallback, falls through to the invoice title.
            EECCDocumentId.ContractualSummary -> R.string.eecc_document_cs
            EECCDocumentId.ContractInformation -> R.string.eecc_document_ci
            else -> defaultTitleResId
        }

    /** Error of this document, if any. */
    open val exception: Exception?
        get() = null

    /** Whether this document is currently in progress, i.e. fetching or polling. */
    open val isInProgress: Boolean
        get() = false

    /**
     * Represents a [EECCDocument] without its data,
     * only with its [documentId]: useful for representing
     * the initial placeholder state.
     */
    data class DummyDocument(override val documentId: EECCDocumentId) : EECCDocumentWrapper()

    /**
     * Represents a non-fetched [EECCDocument]
     * that is currently being fetched.
     */
    data class FetchingDocument(override val documentId: EECCDocumentId) : EECCDocumentWrapper() {
        /**
         * Only this state and PollingDocument report progress, and the polling outcome states keep
         * the default false.
         */
        override val isInProgress: Boolean
            get() = true
    }

    /**
     *  Represents a fetched [EECCDocument]
     *  with the corresponding success or error result.
     */
    data class FetchedDocument(
        override val document: EECCDocument,
        override val exception: Exception?
    ) : EECCDocumentWrapper()

    /**
     * Represents a fetched [EECCDocument]
     * that is now in the polling state.
     */
    data class PollingDocument(override val document: EECCDocument) : EECCDocumentWrapper() {
        /**
         * Polling keeps the fetched document, so documentId and the title come from document.id.
         */
        override val isInProgress: Boolean
            get() = true
    }

    /**
     * Represents a fetched [EECCDocument]
     * that is now in the polling state with the success result to be dispatched.
     */
    data class PollingSuccessDocument(
        override val document: EECCDocument,
        override val exception: Exception? = null
    ) : EECCDocumentWrapper() {

        /** Passes the title resource and the url of the document to [results]. */
        fun dispatchResult(results: (Int, String) -> Unit) {
            // The title is derived from document.id here, so it belongs to the same document as
            // the url passed on.
            results(titleResId, document.url)
        }
    }

    /**
     * Represents a fetched [EECCDocument]
     * that is now in the polling state with the error result to be dispatched.
     */
    data class PollingErrorDocument(
        override val document: EECCDocument,
        override val exception: Exception
    ) : EECCDocumentWrapper()

    /**
     * Represents a fetched [EECCDocument]
     * that is no more available due to exhausting polling attempts.
     */
    data class NoAttemptsLeftDocument(
        override val document: EECCDocument,
        override val exception: Exception? = null
    ) : EECCDocumentWrapper()

    companion object {
        /**
         * Used only when a state supplies neither its own documentId nor a document, and every
         * subclass here supplies one.
         */
        private val fallbackId = EECCDocumentId.Unknown
        /**
         * Title for any id without its own string, for example Unknown.
         */
        private val defaultTitleResId = R.string.eecc_invoice
    }
}
