/*
 * Builds the change-password screen in Compose. The public composable wires a Koin-provided view
 * model to a stateless content composable, and the preview feeds fixed values into that same
 * content. State flows one way: the view model's state is collected and passed down as plain
 * values, while edits and submits go back up as the view model's callbacks. A separate flow from
 * the view model flips a local flag that shows a confirmation dialog, and confirming that dialog
 * finishes the navigation flow. Keyboard actions steer focus between the two password fields.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.PasswordTextField
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ChangePasswordViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChangePasswordScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val changePasswordViewModel: ChangePasswordViewModel = koinViewModel()
    // collectAsState recomposes the screen on every new State emission, so every value passed
    // below is read fresh from the latest state.
    val uiState: ChangePasswordViewModel.State by changePasswordViewModel.state.collectAsState()
    // The dialog flag lives here rather than in the view model state. remember keeps it across
    // recompositions, but it starts at false again if the screen leaves composition.
    val showDialog = remember { mutableStateOf(false) }

    // Because the key is Unit, collection starts once when the screen enters composition and runs
    // until it leaves. Each emission of changedFlow sets the flag to true, and nothing in this
    // file resets it to false.
    LaunchedEffect(key1 = Unit) {
        changePasswordViewModel.changedFlow.collect {
            showDialog.value = true
        }
    }

    TrackScreen(ScreenName("user_password"))
    // canSubmit is recomputed from the state on each recomposition. The submit lambda wraps
    // changePassword so the content can call it without arguments.
    ChangePasswordScreenContent(
        isLoading = uiState.isLoading,
        errorMessage = uiState.error?.message,
        oldPassword = uiState.oldPassword,
        onOldPasswordChange = changePasswordViewModel.onOldPasswordChange,
        newPassword = uiState.newPassword,
        onNewPasswordChange = changePasswordViewModel.onNewPasswordChange,
        characteristics = uiState.characteristics,
        canSubmit = uiState.canSubmit(),
        onSubmit = { changePasswordViewModel.changePassword() },
        showDialog = showDialog.value,
        onDialogConfirm = { navigationAccess.finishFlow() }
    )
}

/**
 * Holds no state of its own apart from two focus requesters, so the preview can render it from
 * fixed values alone.
 */
@Composable
private fun ChangePasswordScreenContent(
    isLoading: Boolean,
    errorMessage: String?,
    oldPassword: String,
    onOldPasswordChange: (String) -> Unit,
    newPassword: String,
    onNewPasswordChange: (String) -> Unit,
    characteristics: PasswordValidator.PasswordCharacteristics,
    canSubmit: Boolean,
    onSubmit: () -> Unit,
    showDialog: Boolean,
    onDialogConfirm: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The requesters are remembered so that the same instance stays attached to its field's
    // modifier across recompositions. requestFocus needs that attachment to have any effect.
    val newPasswordFocusRequester = remember { FocusRequester() }
    val oldPasswordFocusRequester = remember { FocusRequester() }

    // Closing the dialog calls onDialogConfirm, which in the real screen finishes the navigation
    // flow.
    if (showDialog) {
        InfoDialog(
            onClose = onDialogConfirm,
            message = stringResource(R.string.profile_changing_password_confirmation_message),
            title = stringResource(R.string.profile_changing_password_confirmation_title),
            okText = stringResource(R.string.profile_changing_password_confirmation_button_text)
        )
    }

    // The current-password field uses ImeAction.Next, and pressing Next moves focus downward to
    // the next focusable element.
    ScreenTemplate(
        topBar = { TopBar(paddingValues = it) {
            Text(stringResource(R.string.profile_changing_password_title))
        } },
        content = {
            PasswordTextField(
                modifier = Modifier.focusRequester(oldPasswordFocusRequester),
                label = {
                    Text(stringResource(R.string.profile_changing_password_current_password_input_label))
                },
                password = oldPassword,
                onValueChange = onOldPasswordChange,
                enabled = !isLoading,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                )
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.Start
            ) {
                // This field passes no keyboardOptions, so its IME action comes from
                // PasswordTextField's default. The onDone handler below runs only when that action
                // is Done.
                PasswordTextField(
                    modifier = Modifier.focusRequester(newPasswordFocusRequester),
                    label = {
                        Text(stringResource(R.string.profile_changing_password_new_password_input_label))
                    },
                    password = newPassword,
                    onValueChange = onNewPasswordChange,
                    enabled = !isLoading,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            // Go back to an empty current password, submit a valid new one, else stay here
                            if (oldPassword.isEmpty()) {
                                oldPasswordFocusRequester.requestFocus()
                            } else {
                                // Done checks characteristics.isValid, not canSubmit. For example,
                                // with a non-empty current password and a new password the
                                // validator rejects, Done keeps focus on the new field instead of
                                // submitting.
                                if (characteristics.isValid) {
                                    onSubmit()
                                } else {
                                    newPasswordFocusRequester.requestFocus()
                                }
                            }
                        }
                    )
                )
                // The error box appears only when the state's error carries a non-null message. An
                // error without a message shows nothing.
                if (errorMessage != null) {
                    Errorbox(
                        text = errorMessage,
                        modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
                    )
                }
                // The hint reflects whatever characteristics the current state holds, updating on
                // each recomposition.
                PasswordStrengthHint(
                    characteristics = characteristics
                )
            }
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.profile_changing_password_ok_button_text),
                onClick = onSubmit,
                isLoading = isLoading,
                enabled = canSubmit
            )
        }
    )
}

@Preview
@Composable
fun ChangePasswordScreenPreview() {
    AppTheme {
        // characteristics comes from a real PasswordValidator run on the same string as
        // newPassword, so the strength hint matches the field shown. The dialog and the error box
        // stay hidden.
        ChangePasswordScreenContent(
            isLoading = false,
            errorMessage = null,
            oldPassword = "840xgh0dj",
            onOldPasswordChange = {},
            newPassword = "quispoääsp",
            onNewPasswordChange = {},
            characteristics = PasswordValidator().checkPassword("quispoääsp"),
            canSubmit = true,
            onSubmit = {},
            showDialog = false,
            onDialogConfirm = {}
        )
    }
}
