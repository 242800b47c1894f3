/*
 * Renders ForgotPasswordConfirmationScreen with the same sample values, in the state with no
 * error, the progress bar shown and pwChangeRes true.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ConfirmationLambda7 {

    val instance: @Composable () -> Unit = {
        ForgotPasswordConfirmationScreen(
            pwError = null,
            hideNavigationBar = false,
            hideProgressBar = false,
            backButtonClick = ConfirmationLambda7Callback1,
            saveButtonClick = ConfirmationLambda7Callback2,
            onPasswordChanged = ConfirmationLambda7Callback3,
            onConfirmPasswordChanged = ConfirmationLambda7Callback4,
            email = "this@email",
            pwChangeRes = true,
            password = "AnyPassword",
            confirmPassword = "1234",
            characteristicsMet = PasswordValidator.PasswordCharacteristics(
                atLeastEightCharacters = true,
                hasNumberOrSpecialCharacter = true
            )
        )
    }
}
