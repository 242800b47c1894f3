/*
 * Shows a TAN entry step for a phone number and connects it to `MNPTanVerificationViewModel`,
 * whose state drives a stateless content composable. Typed digits go to `setEnteredTan` and return
 * through `uiState.enteredTan` into the text field. When the state holds an SMS consent intent,
 * the screen launches it, and a returned message is handed to `parseTanFromSms`. Two event flows
 * react to outcomes: navigation events finish the flow, and invalid-TAN events open a retry
 * dialog. Previews render the content composable directly with fixed values.
 */
package de.elnonix.flex.views.screens.numberselection

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.auth.api.phone.SmsRetriever
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPTanVerificationViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Needs `tanReference` both to show its number and to pass to `verifyTan` and `skipVerification`.
 */
@Composable
fun MNPConfirmationScreen(
    tanReference: TanReference,
) {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: MNPTanVerificationViewModel = koinViewModel()
    val uiState by viewModel.state.collectAsState()

    // Lives only while the screen stays in composition; it is set to true by invalid-TAN events
    // and never set back in this file.
    var showDialog by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // Only a successful result that carries data is read; a cancelled or denied consent leaves the
    // view model state unchanged.
    val smsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The non-null assertion relies on the `result.data` check on the line above; a
                // missing message extra is ignored.
                val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    viewModel.parseTanFromSms(message)
                }
            }
        }

    // Keyed on the intent itself, so each new intent is launched once, a recomposition with the
    // same intent does not relaunch it, and a null intent does nothing.
    LaunchedEffect(uiState.consentIntent) {
        uiState.consentIntent?.let { smsLauncher.launch(it) }
    }

    // Keyed on Unit, so each collector starts once while the screen is in composition, and every
    // emitted event (the number is verified and stored) finishes the number step.
    LaunchedEffect(Unit) {
        viewModel.getNavigationEventsFlow().collect {
            navigationAccess.finishFlow()
        }
    }

    LaunchedEffect(Unit) {
        // The dialog's close action is `onRetry`, which goes back, so the user leaves this screen
        // to retry instead of dismissing the dialog.
        viewModel.getInvalidTanEventsFlow().collect {
            showDialog = true
        }
    }

    // Reports this screen under the name `mnp_number_verification`.
    TrackScreen(ScreenName("mnp_number_verification"))

    // Closing and retrying both just go back, while cancelling the link asks the view model to
    // skip verification for this `tanReference`.
    MNPConfirmationScreenContent(
        errorMessage = uiState.error?.message,
        isLoading = uiState.isLoading,
        showDialog = showDialog,
        onClose = {
            navigationAccess.goBack()
        },
        onRetry = {
            navigationAccess.goBack()
        },
        onCancelLinking = {
            viewModel.skipVerification(tanReference)
        },
        onNumberChanged = { number ->
            viewModel.setEnteredTan(number)
        },
        onVerify = {
            focusManager.clearFocus()
            if (uiState.hasEnteredTan) {
                // Verification runs only if the view model reports a TAN was entered and the value
                // is non-null; clearing focus first hides the keyboard.
                uiState.enteredTan?.let { number ->
                    viewModel.verifyTan(number, tanReference)
                }
            }
        },
        phoneNumber = tanReference.number.value,
        tanInput = uiState.enteredTan,
    )
}

/**
 * Holds no state of its own apart from the focus requester, so previews can render it with plain
 * values.
 */
@Composable
private fun MNPConfirmationScreenContent(
    errorMessage: String?,
    isLoading: Boolean,
    showDialog: Boolean,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onCancelLinking: () -> Unit,
    onNumberChanged: (String) -> Unit,
    onVerify: () -> Unit,
    phoneNumber: String,
    tanInput: String?,
) {
    // Remembered so the same requester survives recomposition while attached to the TAN field.
    val focusRequester = remember { FocusRequester() }

    // Drawn alongside the screen template while `showDialog` is true; its only action is
    // `onRetry`.
    if (showDialog) {
        InfoDialog(
            title = stringResource(R.string.redo_number_verification_title),
            onClose = onRetry,
            message = stringResource(R.string.redo_number_verification_description),
            okText = stringResource(R.string.button_redo_number_verification),
        )
    }

    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.verify_phone_number_link,
                subtitle = stringResource(R.string.redo_number_verification_description_text, phoneNumber),
            )

            EditableTextField(
                value = tanInput.orEmpty(),
                onValueChange = onNumberChanged,
                label = { Text(text = "TAN") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onVerify()
                    },
                ),
                modifier = Modifier.focusRequester(focusRequester),
                singleLine = true,
                enabled = !isLoading,
            )

            errorMessage?.let {
                // Appears only for a non-null error message, directly below the input field.
                Infobox(
                    text = it,
                )
            }

            val verifyEnabled = !isLoading && tanInput.orEmpty().isNotEmpty()

            Column(verticalArrangement = Arrangement.Top) {
                // Enabled only when not loading and the TAN is non-empty: a null TAN becomes ""
                // and disables it, while "1234" with no load in progress enables it. The keyboard
                // Done action calls the same `onVerify` without this check, relying on
                // `hasEnteredTan` instead.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = localAppDimens.current.spacingLarge,
                        ),
                    onClick = onVerify,
                    text = stringResource(R.string.verify_number_link),
                    isLoading = isLoading,
                    enabled = verifyEnabled,
                )

                // The "later" option reuses `onClose`, which navigates back without verifying.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = localAppDimens.current.spacingMedium),
                    text = stringResource(R.string.verify_phone_number_later_link),
                    onClick = onClose,
                    enabled = !isLoading,
                )

                // Like the other controls, it is disabled while loading so no second request can
                // start during verification.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = localAppDimens.current.spacingMedium),
                    text = stringResource(R.string.cancel_linking_link),
                    onClick = onCancelLinking,
                    enabled = !isLoading,
                )
            }
        },
        topBar = { },
    )
}

/**
 * Renders the initial state with no TAN, so the verify button appears disabled and no error box is
 * shown.
 */
@Preview
@Composable
private fun MNPConfirmationScreenPreview() {
    AppTheme {
        MNPConfirmationScreenContent(
            showDialog = false,
            errorMessage = null,
            isLoading = false,
            onClose = { },
            onRetry = { },
            onCancelLinking = { },
            onNumberChanged = { },
            onVerify = { },
            tanInput = null,
            phoneNumber = "+491000000000",
        )
    }
}

/**
 * Same as the default preview except for an error message, which makes the `Infobox` visible under
 * the field.
 */
@Preview
@Composable
private fun MNPConfirmationScreenErrorPreview() {
    AppTheme {
        MNPConfirmationScreenContent(
            showDialog = false,
            isLoading = false,
            errorMessage = "Falsche TAN",
            onClose = { },
            onRetry = { },
            onCancelLinking = { },
            onNumberChanged = { },
            onVerify = { },
            tanInput = null,
            phoneNumber = "+491000000000",
        )
    }
}
