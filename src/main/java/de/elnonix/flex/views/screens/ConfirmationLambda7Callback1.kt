/*
 * Back-button handler passed to the ConfirmationLambda7 screen; invoking it has no effect.
 */
package de.elnonix.flex.views.screens

internal object ConfirmationLambda7Callback1 : () -> Unit {

    override fun invoke() {
        // Empty implementation
    }
}
