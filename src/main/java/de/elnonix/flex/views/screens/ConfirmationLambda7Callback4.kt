/*
 * Confirm-password handler for the ConfirmationLambda7 screen; it ignores the entered value.
 */
package de.elnonix.flex.views.screens

internal object ConfirmationLambda7Callback4 : (String) -> Unit {

    override fun invoke(value: String) {
        // Empty implementation
    }
}
