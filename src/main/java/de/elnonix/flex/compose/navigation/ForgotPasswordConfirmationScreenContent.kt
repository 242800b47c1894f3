/*
 * Navigation content that hands the email string unchanged to ForgotPasswordConfirmationScreen;
 * the class holds no state, so its companion instance is shared.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ForgotPasswordConfirmationScreen

internal class ForgotPasswordConfirmationScreenContent
{
    @Composable
    operator fun invoke(email: String)
    {
        ForgotPasswordConfirmationScreen(email)
    }

    companion object
    {
        val instance = ForgotPasswordConfirmationScreenContent()
    }
}
