/*
 * Password-change handler for the ConfirmationLambda6 screen; it ignores the entered value.
 */
package de.elnonix.flex.views.screens

internal object ConfirmationLambda6Callback3 : (String) -> Unit {

    override fun invoke(value: String) {
        // Empty implementation
    }
}
