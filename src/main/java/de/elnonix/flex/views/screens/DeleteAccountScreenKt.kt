/*
 * Shows the screen where a user can start contract termination, switch tariff or delete the
 * customer account. DeleteAccountScreen reads the view model's UI state and three app-state flags,
 * owns the confirmation dialog's visibility, and passes everything as plain values and callbacks
 * to the stateless DeleteAccountScreenContent. Deletion runs only after the dialog is confirmed:
 * the delete button opens the dialog, and its OK callback hides it and then calls deleteAccount.
 * The two previews render the content once with termination available and once with only deletion
 * available.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.appstate.isDeleteAccountAvailable
import de.elnonix.flex.models.appstate.isTariffChangeAvailable
import de.elnonix.flex.models.appstate.isTerminationAvailable
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.DeleteAccountViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun DeleteAccountScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel = koinViewModel<DeleteAccountViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    // These three flags decide whether the tariff button appears and which action, if any, the
    // secondary button offers.
    val deleteAccountAvailable = rememberAppState(transform = { isDeleteAccountAvailable })
    val isTerminationAvailable = rememberAppState(transform = { isTerminationAvailable })
    val isTariffChangeAvailable = rememberAppState(transform = { isTariffChangeAvailable })
    // Dialog visibility is held with remember rather than in the view model, so an open dialog
    // does not survive recreation of this composition.
    val showDialog = remember { mutableStateOf(false) }

    // The tracked name depends on termination, for example an active contract is tracked as
    // delete_account_activecontract, otherwise as delete_account.
    val screenName =
        if (isTerminationAvailable.value) ScreenName("delete_account_activecontract") else ScreenName("delete_account")
    TrackScreen(screenName = screenName)

    // No callback here deletes directly: onDeleteRequested only opens the dialog, and
    // onConfirmDelete closes it before calling deleteAccount.
    DeleteAccountScreenContent(
        isLoading = uiState.value.isLoading,
        errorMessage = uiState.value.error?.message,
        isTerminationAvailable = isTerminationAvailable.value,
        isTariffChangeAvailable = isTariffChangeAvailable.value,
        onChangeTariff = { navigationAccess.navigate(FlexDestination.ChangeTariff) },
        isDeleteAccountAvailable = deleteAccountAvailable.value,
        onTerminate = { navigationAccess.startFlowAt(FlexDestination.Terminate, null) },
        onDeleteRequested = {
            showDialog.value = true
        },
        showDialog = showDialog.value,

        onConfirmDelete = {
            showDialog.value = false
            viewModel.deleteAccount()
        },
        onDismissDialog = {
            showDialog.value = false
        }
    )
}

@Composable
private fun DeleteAccountScreenContent(
    isLoading: Boolean,
    errorMessage: String?,
    isTerminationAvailable: Boolean,
    isTariffChangeAvailable: Boolean,
    onChangeTariff: () -> Unit,
    isDeleteAccountAvailable: Boolean,
    onTerminate: () -> Unit,
    onDeleteRequested: () -> Unit,
    showDialog: Boolean,
    onConfirmDelete: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // The dialog is drawn whenever showDialog is true; both cancel and OK go back to callbacks
    // that set showDialog to false.
    if (showDialog) {
        OkCancelDialog(
            title = stringResource(R.string.auf_wiedersehen),
            content = { Text(stringResource(R.string.sicher_das_sie_den_flex_vertrag_loschen_mochten)) },
            onCancelClick = onDismissDialog,
            onOkClick = onConfirmDelete,
            okText = stringResource(R.string.loeschen_bestaetigen)
        )
    }

    // The subtitle follows the same rule as the secondary button: termination text when
    // termination is available, deletion text otherwise.
    val description =
        if (isTerminationAvailable) R.string.nur_eine_kundigung_fuhrt_nicht_zur_loschung_des_kundenkontos else R.string.durch_die_loschung_des_kundenkontos_konnen_sie_nicht_mehr_auf_flex_zugreifen

    ScreenTemplate(content = {
        if (!isLoading) {
            // The header is hidden while loading.
            ScreenHeader(
                titleResId = R.string.bis_bald_und_alles_gute,
                subtitleResId = description
            )
        }
        errorMessage?.let {
            // Unlike the buttons and header, the error box is not gated by isLoading, so any
            // non-null message stays visible during loading.
            Errorbox(text = it)
        }

        // switch to different tariff
        if (isTariffChangeAvailable && !isLoading) {
            // The tariff switch is offered only when app state allows it and nothing is loading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.oder_wollen_sie_flex_weiter_nutzen),
                onClick = onChangeTariff
            )
        }

        // termination / deletion
        if (!isLoading) {
            // Termination takes precedence: with both flags true the button starts termination.
            // With termination false and deletion false the button still shows the deletion text,
            // but it is disabled.
            val text =
                if (isTerminationAvailable) R.string.aktiven_vertrag_kundigen else R.string.jetzt_kundenkonto_loschen
            val buttonEnabled =
                isTerminationAvailable || isDeleteAccountAvailable
            val onClicks =
                if (isTerminationAvailable) onTerminate else onDeleteRequested

            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                loading = !isTerminationAvailable && isLoading,
                enabled = buttonEnabled,
                text = stringResource(text),
                onClick = onClicks
            )
        }

    })

}

@Preview(showBackground = true)
@Composable
fun DeleteAccountScreenTerminatedPreview() = AppTheme {
    // Active-contract case: the button shows the termination text and is enabled even though
    // deletion is unavailable.
    DeleteAccountScreenContent(
        isLoading = false,
        errorMessage = "",
        isTerminationAvailable = true,
        isTariffChangeAvailable = true,
        onChangeTariff = {},
        isDeleteAccountAvailable = false,
        onTerminate = {},
        onDeleteRequested = {},
        showDialog = false,
        onConfirmDelete = {},
        onDismissDialog = {},
    )
}

@Preview(showBackground = true)
@Composable
fun DeleteAccountScreenNotTerminatedPreview() = AppTheme {
    // No-contract case: the button is enabled through isDeleteAccountAvailable, and tapping it
    // calls onDeleteRequested, which in the real screen opens the dialog.
    DeleteAccountScreenContent(
        isLoading = false,
        errorMessage = "",
        isTerminationAvailable = false,
        isTariffChangeAvailable = true,
        onChangeTariff = {},
        isDeleteAccountAvailable = true,
        onTerminate = {},
        onDeleteRequested = {},
        showDialog = false,
        onConfirmDelete = {},
        onDismissDialog = {},
    )
}
