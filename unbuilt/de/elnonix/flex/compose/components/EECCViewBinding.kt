package de.elnonix.flex.compose.components

/**
 * Documents with optional error text and confirmation state, plus their callbacks.
 */
data class EECCViewBinding(
    val documents: List<MobilePackageDocument>,
    val error: String?,
    val isConfirmed: Boolean,
    val onConfirmationChange: (Boolean) -> Unit,
    val onDocumentClick: (MobilePackageDocument) -> Unit,
)
