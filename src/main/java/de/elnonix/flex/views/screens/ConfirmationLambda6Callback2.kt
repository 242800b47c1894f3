/*
 * Save-button handler passed to the ConfirmationLambda6 screen; invoking it has no effect.
 */
package de.elnonix.flex.views.screens

internal object ConfirmationLambda6Callback2 : () -> Unit {

    override fun invoke() {
        // Empty implementation
    }
}
