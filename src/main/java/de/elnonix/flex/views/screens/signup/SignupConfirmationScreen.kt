/*
 * Shows the email verification step of signup, where the user types a numeric code, confirms it,
 * requests a new code, or gives up the address to change it. SignupConfirmationScreen connects a
 * view model and a tracker to SignupConfirmationContent, which holds no state and only renders the
 * values and callbacks it receives. The view model's state flow drives the input and the buttons.
 * Any item on its events flow ends the flow and records a registration success. Whether the
 * change-email dialog is visible is kept as local UI state in the screen, not in the view model.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

// ============================================================================
// Signup Confirmation Screen
// ============================================================================

@Composable
fun SignupConfirmationScreen() {
    // Both dependencies are resolved through Koin, and koinViewModel keeps the same view model
    // instance across recompositions of this screen.
    val adjustTracker: AdjustTracker = get()
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: UserConfirmationViewModel = koinViewModel()
    // collectAsState makes each new state emission recompose the content below.
    val viewState by viewModel.state.collectAsState()
    // The subtitle's email comes from the locally stored unconfirmed user. When there is none, an
    // empty string is passed on instead.
    val emailAddress = rememberLocalState { unconfirmedUser?.email }
    // Dialog visibility lives here rather than in the view model, so it starts hidden again
    // whenever the screen re-enters composition.
    val showEmailChangeDialog = remember { mutableStateOf(false) }
    // Because the key is Unit, the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        // Every emitted event counts as a successful confirmation, whatever its value. The flow is
        // finished first, and only then is the registration success tracked.
        viewModel.events.collect {
            navigationAccess.finishFlow()
            adjustTracker.trackEvent(AdjustTracker.AdjustTrackingEvent.REGISTER_SUCCESS)
        }
    }
    TrackScreen(screenName = ScreenName("signup_email_verification"))
    // The remembered lambdas keep one instance across recompositions. onConfirmChangeEmail resets
    // the user state before it hides the dialog.
    SignupConfirmationContent(
        confirmEnabled = viewState.canSubmit(),
        showChangeEmailDialog = showEmailChangeDialog.value,
        code = viewState.passcode,
        email = emailAddress.value ?: "",
        errorMessage = viewState.error?.message,
        isConfirming = viewState.isConfirming,
        isResending = viewState.isResendingCode,
        onCodeChange = { viewModel.onPasscodeChanged(it) },
        onConfirm = { viewModel.confirm() },
        onDismissDialog = remember { { showEmailChangeDialog.value = false } },
        onConfirmChangeEmail = {
            viewModel.resetUserState()
            showEmailChangeDialog.value = false
        },
        onChangeEmail = remember { { showEmailChangeDialog.value = true } },
        onResend = { viewModel.resendConfirmationCode() }
    )
}

/**
 * Takes all state in as parameters and sends all actions out through callbacks, which lets the
 * previews drive it with fixed values.
 */
@Composable
private fun SignupConfirmationContent(
    confirmEnabled: Boolean,
    showChangeEmailDialog: Boolean,
    code: String?,
    email: String,
    errorMessage: String?,
    isConfirming: Boolean,
    isResending: Boolean,
    onCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismissDialog: () -> Unit,
    onConfirmChangeEmail: () -> Unit,
    onChangeEmail: () -> Unit,
    onResend: () -> Unit
) {
    // The keyboard's Next action uses this to clear focus from the code field rather than move to
    // another field.
    val focusManager = LocalFocusManager.current
    // The dialog is drawn on top of the form. Cancel and dismiss both call onDismissDialog, and
    // only OK calls onConfirmChangeEmail.
    if (showChangeEmailDialog) {
        OkCancelDialog(
            title = stringResource(2131886354),
            okText = stringResource(2131886352),
            content = { Text(stringResource(2131886351)) },
            onCancelClick = onDismissDialog,
            onDismissRequest = onDismissDialog,
            onOkClick = onConfirmChangeEmail
        )
    }
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = 2131886357,
                subtitle = stringResource(2131886360, email)
            )
            // The code can only be edited while no request is running
            val inputEnabled = !isConfirming && !isResending
            EditableTextField(
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.clearFocus() }),
                label = {},
                value = code ?: "",
                onValueChange = onCodeChange,
                enabled = inputEnabled
            )
            if (errorMessage != null) {
                // This appears only when the state carries an error message, as in the error
                // preview.
                Infobox(text = errorMessage)
            }
            Column(
                modifier = Modifier.padding(top = localAppDimens.current.spacingMedium),
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium)
            ) {
                // Whether confirm is enabled comes from the view model's canSubmit, not from the
                // in-flight flags. isLoading shows progress while confirming.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131886358),
                    onClick = onConfirm,
                    isLoading = isConfirming,
                    enabled = confirmEnabled
                )
                // Resend and change-email follow the same rule as the code field: both are
                // disabled while either request runs. For example, isConfirming=true with
                // isResending=false still disables both.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    loading = isResending,
                    enabled = !isConfirming && !isResending,
                    text = stringResource(2131886356),
                    onClick = onResend
                )
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isConfirming && !isResending,
                    text = stringResource(2131886359),
                    onClick = onChangeEmail
                )
            }
        },
        bottomBar = {}
    )
}

/**
 * Renders the form with an empty code, no error and the dialog hidden.
 */
@Preview
@Composable
private fun ConfirmationPreview() {
    AppTheme {
        SignupConfirmationContent(
            confirmEnabled = true,
            showChangeEmailDialog = false,
            code = "",
            email = "user@example.com",
            errorMessage = null,
            isConfirming = false,
            isResending = false,
            onCodeChange = {},
            onConfirm = {},
            onDismissDialog = {},
            onConfirmChangeEmail = {},
            onChangeEmail = {},
            onResend = {}
        )
    }
}

/**
 * The same setup as the plain preview, but with an error message, so the Infobox is shown.
 */
@Preview
@Composable
private fun ConfirmationWithErrorPreview() {
    AppTheme {
        SignupConfirmationContent(
            confirmEnabled = true,
            showChangeEmailDialog = false,
            code = "",
            email = "user@example.com",
            errorMessage = "Error",
            isConfirming = false,
            isResending = false,
            onCodeChange = {},
            onConfirm = {},
            onDismissDialog = {},
            onConfirmChangeEmail = {},
            onChangeEmail = {},
            onResend = {}
        )
    }
}
