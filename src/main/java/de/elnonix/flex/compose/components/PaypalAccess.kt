/*
 * Holds the PayPal loading flag, the current error, and the approval trigger.
 */
package de.elnonix.flex.compose.components

data class PaypalAccess(
    val isLoading: Boolean,
    val error: Exception?,
    val requestApprovalChallenge: () -> Unit
) {
    fun invokeRequestApprovalChallenge() {
        requestApprovalChallenge()
    }
}
