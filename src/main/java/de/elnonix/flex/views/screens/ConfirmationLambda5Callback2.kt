/*
 * Save-button handler passed to the ConfirmationLambda5 screen; invoking it has no effect.
 */
package de.elnonix.flex.views.screens

internal object ConfirmationLambda5Callback2 : () -> Unit {

    override fun invoke() {
        // Empty implementation
    }
}
