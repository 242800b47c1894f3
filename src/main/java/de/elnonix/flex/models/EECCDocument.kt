/*
 * Holds a document's id, pending flag and URL string.
 */
package de.elnonix.flex.models

data class EECCDocument(
    val id: EECCDocumentId,
    val isPending: Boolean,
    val url: String
)
