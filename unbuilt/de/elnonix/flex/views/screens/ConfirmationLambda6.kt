/*
 * Renders ForgotPasswordConfirmationScreen with the same sample values as ConfirmationLambda5, but
 * with an error message set and the progress bar shown, so the error state can be seen.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ConfirmationLambda6 {

    val instance: @Composable () -> Unit = {
        ForgotPasswordConfirmationScreen(
            pwError = "Unexpected error",
            hideNavigationBar = false,
            hideProgressBar = false,
            backButtonClick = ConfirmationLambda6Callback1,
            saveButtonClick = ConfirmationLambda6Callback2,
            onPasswordChanged = ConfirmationLambda6Callback3,
            onConfirmPasswordChanged = ConfirmationLambda6Callback4,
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
