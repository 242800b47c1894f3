/*
 * Holds the document list, an optional error text, the confirmation state and callbacks for
 * toggling confirmation and opening a document.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.EECCDocumentWrapper

data class EECCViewBinding(
    val documents: List<EECCDocumentWrapper>,
    val error: String?,
    val isConfirmed: Boolean,
    val onConfirmationChange: (Boolean) -> Unit,
    val onDocumentClick: (EECCDocumentWrapper) -> Unit,
)
