/*
 * Shows a screen that switches the customer's SIM between locked and unlocked through
 * SimLockViewModel. SimLockScreen reads the view model state and the customer's hasBarredLine
 * flag, and keeps the confirmation dialog's open flag locally. It passes all of this, with
 * callbacks, to the stateless SimLockScreenContent. Unlocking calls unlockSim at once, while
 * locking first opens a dialog whose OK closes it and then calls lockSim. Three previews render
 * the content unlocked, with the dialog open, and locked.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.hasBarredLine
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SimLockScreen() {
    // Obtained through Koin's Compose integration rather than constructed here.
    val viewModel = koinViewModel<SimLockViewModel>()

    // Collected as Compose state so each new view model state recomposes the screen; read through
    // .value below.
    val viewModelState = viewModel.state.collectAsState()
    // Lock status comes from the customer state's hasBarredLine, not from the view model state.
    val isSimLocked by rememberCustomerState { hasBarredLine }

    // Held with remember, so it resets to false whenever this composable leaves and re-enters
    // composition.
    var isOpenVerifyDialog by remember { mutableStateOf(false) }

    TrackScreen(ScreenName("sim_status"))

    // The deactivate button only opens the dialog. OK clears the flag before calling lockSim, so
    // the dialog is gone while the request runs. Cancel just clears the flag.
    SimLockScreenContent(
        isLoading = viewModelState.value.isRefreshingCustomer,
        isChangingSimStatus = viewModelState.value.isChangingSimStatus,
        isSimLocked = isSimLocked,
        errorMessage = viewModelState.value.error?.message,
        onUnlockClick = viewModel::unlockSim,
        onDeactivateClick = {
            isOpenVerifyDialog = true
        },
        isOpenVerifyDialog = isOpenVerifyDialog,
        onPasswordValidation = {
            isOpenVerifyDialog = false
            viewModel.lockSim()
        },
        onDismissErrorDialog = {
            isOpenVerifyDialog = false
        }
    )
}

@Composable
private fun SimLockScreenContent(
    isLoading: Boolean,
    isChangingSimStatus: Boolean,
    isSimLocked: Boolean,
    errorMessage: String?,
    onUnlockClick: () -> Unit,
    onDeactivateClick: () -> Unit,
    isOpenVerifyDialog: Boolean,
    onPasswordValidation: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // The dialog is emitted before the template, and only while the flag is true. Both its buttons
    // go back to the caller, which closes it by clearing the flag.
    if (isOpenVerifyDialog) {
        OkCancelDialog(
            title = stringResource(2131887025),
            okText = stringResource(2131887027),
            content = { Text(stringResource(2131887026)) },
            onCancelClick = onDismissErrorDialog,
            onOkClick = onPasswordValidation
        )
    }

    // isSimLocked picks each resource id; for example, true selects title 2131887022 and subtitle
    // 2131887023. The button is disabled while the customer refreshes, and it shows its own
    // progress only while the status is changing.
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = if (isSimLocked) 2131887022 else 2131887030,
                subtitleResId = if (isSimLocked) 2131887023 else 2131887031
            )

            if (errorMessage != null) {
                // Shown only when the view model state carries an error with a non-null message.
                Errorbox(text = errorMessage)
            }

            // A locked SIM is unlocked directly; locking first asks for verification
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(if (isSimLocked) 2131887021 else 2131887029),
                enabled = !isLoading,
                onClick = if (isSimLocked) onUnlockClick else onDeactivateClick,
                isLoading = isChangingSimStatus
            )
        },
        topBar = {
            TopBar(paddingValues = it, isLoading = isLoading) {}
        }
    )
}

/**
 * Unlocked state, no dialog, no error.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SimLockScreenPreview() {
    AppTheme {
        SimLockScreenContent(
            isLoading = false,
            isChangingSimStatus = false,
            isSimLocked = false,
            errorMessage = null,
            onUnlockClick = {},
            onDeactivateClick = {},
            isOpenVerifyDialog = false,
            onPasswordValidation = {},
            onDismissErrorDialog = {}
        )
    }
}

/**
 * Same as the unlocked preview but with the confirmation dialog open.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SimLockScreenDialogPreview() {
    AppTheme {
        SimLockScreenContent(
            isLoading = false,
            isChangingSimStatus = false,
            isSimLocked = false,
            errorMessage = null,
            onUnlockClick = {},
            onDeactivateClick = {},
            isOpenVerifyDialog = true,
            onPasswordValidation = {},
            onDismissErrorDialog = {}
        )
    }
}

/**
 * Locked state, which shows the unlock button and the locked header texts.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SimLockScreenSimLockedPreview() {
    AppTheme {
        SimLockScreenContent(
            isLoading = false,
            isChangingSimStatus = false,
            isSimLocked = true,
            errorMessage = null,
            onUnlockClick = {},
            onDeactivateClick = {},
            isOpenVerifyDialog = false,
            onPasswordValidation = {},
            onDismissErrorDialog = {}
        )
    }
}
