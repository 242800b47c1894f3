/*
 * Holds composable lambdas as object values, so each one is created once and the same instance is
 * reused wherever it is referenced. lambda3 builds a top bar that takes its padding from the
 * caller and uses lambda2 as its title. lambda4 and lambda5 render ForgotPasswordContent with
 * fixed inputs and no-op callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.TopBar

// Composable lambdas shared by the forgot password screen and its previews.
internal object ComposableSingletonsForgotPasswordScreen {
    /**
     * Empty composable that draws nothing when invoked.
     */
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {
        Text(stringResource(2131886525))
    }

    val lambda3: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = lambda2)
    }

    /**
     * Empty email, no error, not loading and valid input.
     */
    val lambda4: @Composable () -> Unit = {
        ForgotPasswordContent("", null, onEmailChange = {}, onPasscodeRequest = {}, isLoading = false, isValid = true)
    }

    /**
     * Same empty email, but with an error message and isValid false.
     */
    val lambda5: @Composable () -> Unit = {
        ForgotPasswordContent("", "Unexpected error", onEmailChange = {}, onPasscodeRequest = {}, isLoading = false, isValid = false)
    }
}
