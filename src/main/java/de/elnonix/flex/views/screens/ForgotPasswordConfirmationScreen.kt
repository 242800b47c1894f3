/*
 * Runs the step of a password reset where the user enters a six-digit code and a new password for
 * the given email, then shows a dialog that ends the flow. ForgotPasswordConfirmationScreen gets
 * the view model, collects its state and events, and passes plain values and callbacks to the
 * stateless ForgotPasswordConfirmationContent. The previews call that content directly with fixed
 * values. Each keystroke goes to the view model, which sends back the passcode, password,
 * validity, loading flag and password characteristics through uiState. The screen itself only
 * holds whether the dialog is visible.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.PasswordTextField
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordConfirmationViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.androidx.compose.koinViewModel

/**
 * Connects the view model and navigation to the stateless content, so the content can be shown in
 * previews without either.
 */
@Composable
fun ForgotPasswordConfirmationScreen(email: String) {
    val navigationAccess = LocalNavigationAccess.current
    // koinViewModel resolves the view model from Koin, scoped to the current ViewModelStoreOwner,
    // so the same instance is reused across recompositions.
    val viewModel: ForgotPasswordConfirmationViewModel = koinViewModel()
    // Each new State emitted by uiState triggers a recomposition with the current passcode,
    // password, validity, loading flag and error.
    val uiState: ForgotPasswordConfirmationViewModel.State by viewModel.uiState.collectAsState()
    // Dialog visibility lives only in this composable's remembered state, not in the view model,
    // so it is lost if this composable leaves composition.
    var showDialog by remember { mutableStateOf(false) }

    // The Unit key starts this collector once, when the screen enters composition, and cancels it
    // when the screen leaves. Every event sets showDialog to true, whatever it carries, so the
    // dialog opens whichever event arrives.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            showDialog = true
        }
    }

    TrackScreen(ScreenName("password_reset"))

    // If error is null, or its message is null, errorMessage is null and the error box stays
    // hidden. Closing the dialog first clears showDialog and then finishes the navigation flow.
    ForgotPasswordConfirmationContent(
        email = email,
        errorMessage = uiState.error?.message,
        isEnabled = uiState.isValid,
        isLoading = uiState.isLoading,
        onContinuePasswordReset = { viewModel.continuePasswordReset() },
        onDialogOkClicked = {
            showDialog = false
            navigationAccess.finishFlow()
        },
        onPasscodeChanged = { viewModel.onPasscodeChange(it) },
        onPasswordChanged = { viewModel.onPasswordChange(it) },
        passcode = uiState.passcode,
        password = uiState.password,
        passwordCharacteristics = uiState.characteristics,
        showDialog = showDialog
    )
}

/**
 * Stateless: it draws only from its parameters and reports input through callbacks, so the caller
 * must feed the callbacks' results back in as passcode, password and showDialog.
 */
@Composable
fun ForgotPasswordConfirmationContent(
    email: String,
    errorMessage: String?,
    isEnabled: Boolean,
    isLoading: Boolean,
    onContinuePasswordReset: () -> Unit,
    onDialogOkClicked: () -> Unit,
    onPasscodeChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    passcode: String,
    password: String,
    passwordCharacteristics: PasswordValidator.PasswordCharacteristics,
    showDialog: Boolean,
) {
    // The two IME actions use this focus manager. Next on the code field moves focus down to the
    // password field, and Done on the password field clears focus.
    val focusManager: FocusManager = LocalFocusManager.current

    // Children are placed in this order: header, code field, password field, optional error,
    // strength hint, submit button and optional dialog.
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.header_password,
                subtitle = stringResource(R.string.ESSENTIALS_CHANGE_PASSWORD_TEXT, email)
            )
            EditableTextField(
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                label = { Text(stringResource(id = R.string.c_code_field)) },
                value = passcode,
                maxLength = 6,
                onValueChange = onPasscodeChanged
            )
            PasswordTextField(
                label = { Text(stringResource(id = R.string.password_field)) },
                password = password,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                onValueChange = onPasswordChanged,
            )
            errorMessage?.let {
                // Shown only while errorMessage is non-null, so the hint and button shift down
                // when an error appears.
                Errorbox(text = errorMessage)
            }
            PasswordStrengthHint(
                modifier = Modifier.padding(
                    vertical = localAppDimens.current.spacingTiny
                ),
                characteristics = passwordCharacteristics
            )

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.title_change_password),
                onClick = onContinuePasswordReset,
                enabled = isEnabled,
                isLoading = isLoading
            )

            if (showDialog) {
                // Drawn only while showDialog is true. onClose calls onDialogOkClicked, which in
                // the real screen hides the dialog and finishes the flow.
                InfoDialog(
                    title = stringResource(R.string.FORGOT_PASSWORT_CONFIRM_DIALOG_HEADER),
                    message = stringResource(R.string.FORGOT_PASSWORT_CONFIRM_DIALOG_MESSAGE),
                    onClose = onDialogOkClicked,
                )
            }
        },
        topBar = { TopBar(paddingValues = it) }
    )
}

/**
 * The three previews differ only in errorMessage and showDialog. This one shows the empty form
 * with no error and no dialog.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ForgotPasswordConfirmationScreenPreview() {
    // AppTheme is needed so that theme values such as localAppDimens are available in the preview.
    AppTheme {
        ForgotPasswordConfirmationContent(
            email = "user@example.com",
            errorMessage = null,
            isEnabled = true,
            isLoading = false,
            onContinuePasswordReset = {},
            onDialogOkClicked = {},
            onPasscodeChanged = {},
            onPasswordChanged = {},
            passcode = "",
            password = "",
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = false
        )
    }
}

/**
 * Same as the empty preview, but with a non-null errorMessage so the Errorbox is drawn under the
 * password field.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ForgotPasswordConfirmationScreenErrorPreview() {
    AppTheme {
        ForgotPasswordConfirmationContent(
            email = "user@example.com",
            errorMessage = "Error",
            isEnabled = true,
            isLoading = false,
            onContinuePasswordReset = {},
            onDialogOkClicked = {},
            onPasscodeChanged = {},
            onPasswordChanged = {},
            passcode = "",
            password = "",
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = false
        )
    }
}

/**
 * Sets showDialog to true so the confirmation dialog is drawn over the form. Its close callback
 * does nothing here.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ForgotPasswordConfirmationScreenDialogPreview() {
    AppTheme {
        ForgotPasswordConfirmationContent(
            email = "user@example.com",
            errorMessage = null,
            isEnabled = true,
            isLoading = false,
            onContinuePasswordReset = {},
            onDialogOkClicked = {},
            onPasscodeChanged = {},
            onPasswordChanged = {},
            passcode = "",
            password = "",
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = true
        )
    }
}
