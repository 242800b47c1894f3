/*
 * Renders ForgotPasswordConfirmationScreen with fixed sample values and do-nothing callbacks, in
 * the state with no error, the progress bar hidden and the password not yet changed.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ConfirmationLambda5 {

    val instance: @Composable () -> Unit = {
        ForgotPasswordConfirmationScreen(
            pwError = null,
            hideNavigationBar = false,
            hideProgressBar = true,
            backButtonClick = ConfirmationLambda5Callback1,
            saveButtonClick = ConfirmationLambda5Callback2,
            onPasswordChanged = ConfirmationLambda5Callback3,
            onConfirmPasswordChanged = ConfirmationLambda5Callback4,
            email = "this@email",
            pwChangeRes = false,
            password = "AnyPassword",
            confirmPassword = "1234",
            characteristicsMet = PasswordValidator.PasswordCharacteristics(
                atLeastEightCharacters = true,
                hasNumberOrSpecialCharacter = true
            )
        )
    }
}
