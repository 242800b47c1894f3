/*
 * Lets a user enter an email address and ask for a passcode to reset a password.
 * ForgotPasswordScreen gets a ForgotPasswordViewModel from Koin, collects its uiState and passes
 * the fields into the stateless ForgotPasswordContent, which shows a header, the email field, an
 * optional error box and a submit button. Edits go back to the view model through onEmailChange. A
 * request is sent from either the button or the keyboard's Done key, and in both cases only while
 * isValid is true. Each event the view model emits moves navigation to the confirmation
 * destination with the current email.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun ForgotPasswordContent(
    email: String,
    errorMessage: String?,
    isLoading: Boolean,
    isValid: Boolean,
    onEmailChange: (String) -> Unit,
    onPasscodeRequest: () -> Unit
) {
    // Read here, in the composable scope, so the Done action below can use it to hide the
    // keyboard.
    val focusManager = LocalFocusManager.current
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.forgot_password_heading,
                subtitleResId = R.string.forgot_password_subheading
            )
            EditableTextField(
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        if (isValid) {
                            // Focus is cleared on every Done press, but the request goes out only
                            // when the input is valid, just as the button is disabled otherwise.
                            onPasscodeRequest.invoke()
                        }
                    }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                leadingIcon = { Icon(imageVector = Icons.Default.Email, contentDescription = null) },
                value = email,
                onValueChange = onEmailChange
            )
            errorMessage?.let {
                // A null message hides the box completely.
                Errorbox(text = it)
            }
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localAppDimens.current.spacingSmall),
                text = stringResource(id = R.string.submit),
                onClick = onPasscodeRequest,
                isLoading = isLoading,
                enabled = isValid
            )
        },
        topBar = {}
    )
}

@Composable
fun ForgotPasswordScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: ForgotPasswordViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()

    // The Unit key starts the collection once while the screen is in composition, so
    // recompositions do not restart or duplicate it.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            // The event's own value is ignored; state.email is read through the delegate when the
            // event arrives, so it gives the latest email rather than the one present at launch.
            navigationAccess.navigate(FlexDestination.ForgotPasswordConfirmation, state.email)
        }
    }

    TrackScreen(ScreenName("password_forgotten"))

    // A state with no error gives a null message, so no error box is shown.
    ForgotPasswordContent(
        email = state.email,
        errorMessage = state.error?.message,
        onPasscodeRequest = viewModel::requestPasscode,
        onEmailChange = { viewModel.onEmailChange(it) },
        isLoading = state.isLoading,
        isValid = state.isValid
    )
}

/**
 * Uses fixed values with a valid input, so the submit button is enabled; onEmailChange ignores
 * typing, so the field keeps its text.
 */
@Preview
@Composable
fun ForgotPasswordScreenPreview() {
    AppTheme {
        ForgotPasswordContent(
            email = "test@mail.example",
            errorMessage = "200",
            onPasscodeRequest = {},
            onEmailChange = { "" },
            isLoading = false,
            isValid = true
        )
    }
}

/**
 * Same as the first preview except isValid is false, showing the disabled submit button.
 */
@Preview
@Composable
fun ForgotPasswordScreenErrorPreview() {
    AppTheme {
        ForgotPasswordContent(
            email = "test@mail.example",
            errorMessage = "200",
            onPasscodeRequest = {},
            onEmailChange = { "" },
            isLoading = false,
            isValid = false
        )
    }
}
