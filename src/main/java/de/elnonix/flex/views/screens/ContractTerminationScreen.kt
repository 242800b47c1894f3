/*
 * Shows the contract termination screen and turns the user's confirmation into a termination
 * request that ends the flow once it succeeds. ContractTerminationScreen gathers the view model's
 * UI state, the next termination date, whether a tariff change is available and a local flag for
 * the confirmation dialog. It passes all of these, plus callbacks, to the stateless
 * ContractTerminationScreenContent. Tapping the terminate button only opens the dialog. Confirming
 * it closes the dialog and calls terminateContract(), and each event the view model then emits is
 * tracked and finishes the flow. The two previews render the content with fixed values, with the
 * dialog closed and open.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.termInformationIfNotOutdated
import de.elnonix.flex.models.appstate.isTariffChangeAvailable
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ContractTerminationViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that wires the view model, the stored states and the navigation to the
 * stateless content below. The dialog flag is kept here in remember, so it starts as false
 * whenever this composable enters composition again.
 */
@Composable
fun ContractTerminationScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val tracker = get<AdjustTracker>()
    val viewModel = koinViewModel<ContractTerminationViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    // The safe call gives null when termInformationIfNotOutdated is null. Both texts then show an
    // empty string in place of the date.
    val endDate = rememberCustomerState {
        termInformationIfNotOutdated?.nextTermination
    }

    val isTariffChangeAvailable = rememberAppState { this.isTariffChangeAvailable }
    var showDialog by remember { mutableStateOf(false) }



    TrackScreen(ScreenName("terminate_product"))
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. The event's payload is ignored; only its arrival matters.
    LaunchedEffect(Unit) {
        // Every event signals a completed termination
        viewModel.events.collect {
            tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.CONTRACT_CANCELLED)
            navigationAccess.finishFlow()
        }
    }

    // The arguments after message are positional. They must stay in the parameter order:
    // nextTermination, isTariffChangeAvailable, onSwitchTariff, onTerminationConfirm, showDialog,
    // onDialogConfirm, onDialogDismiss.
    ContractTerminationScreenContent(
        isBusy = uiState.isBusy,
        message = uiState.error?.message,
        endDate.value,
        isTariffChangeAvailable.value,
        {
            navigationAccess.startFlowAt(FlexDestination.ChangeTariff, null)
        },
        { showDialog = true },
        showDialog,
        {
            // The dialog is closed before the request starts, so progress then shows through
            // isBusy on the terminate button rather than in the dialog.
            showDialog = false
            viewModel.terminateContract()
        },
        { showDialog = false },
    )
}

/**
 * Holds no state of its own. Everything it shows comes from the parameters, which lets the
 * previews drive it with fixed values.
 */
@Composable
private fun ContractTerminationScreenContent(
    isBusy: Boolean,
    message: String?,
    nextTermination: CustomDateTime?,
    isTariffChangeAvailable: Boolean,
    onSwitchTariff: () -> Unit,
    onTerminationConfirm: () -> Unit,
    showDialog: Boolean,
    onDialogConfirm: () -> Unit,
    onDialogDismiss: () -> Unit,
) {
    // The dialog is drawn in addition to the screen, not instead of it, so the screen stays
    // composed behind it.
    if (showDialog) {
        OkCancelDialog(
            title = stringResource(R.string.flow_utils_confirm_termination_title),
            onCancelClick = onDialogDismiss,
            onOkClick = onDialogConfirm,
            okText = stringResource(R.string.flow_general_confirm_button),
            cancelText = stringResource(R.string.flow_general_cancel_button),
            content = {
            Text(stringResource(R.string.flow_termination_dialog_message, nextTermination?.toLocalizedDate() ?: ""))
        })
    }
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.flow_termination_title,
                subtitle = stringResource(R.string.flow_termination_description, nextTermination?.toLocalizedDate() ?: ""),
            )

            if (message != null) {
                // Shows the message of the view model's current error. The box disappears as soon
                // as uiState.error becomes null.
                Errorbox(
                    text = message,
                )
            }

            if (isTariffChangeAvailable) {
                // This button is disabled while a request runs. The terminate button below instead
                // gets loading = isBusy.
                PrimaryButton(
                    text = stringResource(R.string.flow_termination_reservation_of_a_new_contract_button),
                    onClick = onSwitchTariff,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isBusy,
                )
            }
            SecondaryButton(
                text = stringResource(R.string.flow_general_terminating_contract),
                onClick = onTerminationConfirm,
                loading = isBusy,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        topBar = {},
    )
}

/**
 * Preview of the idle screen with no date, no error and the tariff button visible.
 */
@Preview
@Composable
private fun ContractTerminationScreenPreview() {
    AppTheme {
        ContractTerminationScreenContent(
            isBusy = false,
            message = null,
            nextTermination = null,
            isTariffChangeAvailable = true,
            onSwitchTariff = {},
            onTerminationConfirm = {},
            showDialog = false,
            onDialogConfirm = {},
            onDialogDismiss = {},
        )
    }
}

/**
 * Same values as the first preview, except that the confirmation dialog is open over the screen.
 */
@Preview
@Composable
private fun ContractTerminationScreenDialogPreview() {
    AppTheme {
        ContractTerminationScreenContent(
            isBusy = false,
            message = null,
            nextTermination = null,
            isTariffChangeAvailable = true,
            onSwitchTariff = {},
            onTerminationConfirm = {},
            showDialog = true,
            onDialogConfirm = {},
            onDialogDismiss = {},
        )
    }
}
