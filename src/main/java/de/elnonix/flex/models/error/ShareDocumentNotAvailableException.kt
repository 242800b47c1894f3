/*
 * Single shared instance whose message states the share document is unavailable.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

object ShareDocumentNotAvailableException : ReadableException(R.string.onboarding_documents_share_document_not_available_text)
