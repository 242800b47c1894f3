/*
 * Builds the account screen. AccountScreen reads the view-model state, the app's sign-in flag and
 * customer data, then hands plain values and navigation callbacks to the stateless
 * AccountScreenContent. AccountScreenContent lays out a top bar, a middle text and a column of
 * action buttons. The view model is refreshed once when the screen enters composition, and the
 * error box retries that same refresh. Each button click starts a navigation flow at a fixed
 * destination with a null argument.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.hasLineBeenActivated
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.AccountViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountScreen() {
    //region Variables
    val navigationAccess: NavigationAccess = LocalNavigationAccess.current
    // Koin resolves the view model here, so repeated recompositions reuse the same instance rather
    // than creating a new one.
    val viewModel: AccountViewModel = koinViewModel()
    // collectAsState makes the screen recompose whenever the view model emits a new State; only
    // isLoading and error are read from it below.
    val state: AccountViewModel.State by viewModel.state.collectAsState()
    val isSignedIn: Boolean by rememberAppState { isSignedIn }
    // The change-address button is tied to an ordered line and the MNP button to an activated
    // line, so the two can differ, for example ordered but not yet activated.
    val showChangeAddressButton: Boolean by rememberCustomerState { hasLineBeenOrdered }
    val showMNPInformationButton: Boolean by rememberCustomerState { hasLineBeenActivated }
    // A null customer or null details gives a null email, which the content replaces with a
    // placeholder string.
    val contactEmailOrNull: String? by rememberCustomerState { customer?.details?.contactEmail }
    val customerAddressInfoStringOrNull: String? by rememberCustomerState { customer?.nameAndAddressString }
    //endregion
    TrackScreen(screenName = ScreenName("user_account"))
    // Keying on Unit runs the refresh once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // showContent is true only when signed out and not loading. For example, isSignedIn=false and
    // isLoading=false shows the middle text, while any signed-in state hides it. The password and
    // delete buttons reuse isSignedIn directly.
    AccountScreenContent(
        isLoading = state.isLoading,
        errorMessage = state.error?.message,
        contactEmailOrNull = contactEmailOrNull,
        addressInfoOrNull = customerAddressInfoStringOrNull,
        isSignedIn = isSignedIn,
        showChangeAddressButton = showChangeAddressButton,
        showChangePasswordButton = isSignedIn,
        showMNPInformationButton = showMNPInformationButton,
        showDeleteAccountButton = isSignedIn,
        onChangeEmailClick = {
            navigationAccess.startFlowAt(FlexDestination.ChangeEmail, null)
        },
        onChangeAddressClick = {
            navigationAccess.startFlowAt(FlexDestination.AddressPostalCode, null)
        },
        onChangePasswordClick = {
            navigationAccess.startFlowAt(FlexDestination.ChangePassword, null)
        },
        onMNPInformationClick = {
            navigationAccess.startFlowAt(FlexDestination.MNPExportInfo, null)
        },
        onDeleteAccountClick = {
            navigationAccess.startFlowAt(FlexDestination.DeleteAccount, null)
        },
        showContent = isSignedIn.not() && state.isLoading.not(),
        onRefresh = viewModel::refresh,
    )
}

/**
 * Every visibility and enabled decision arrives as a parameter, so this composable holds no state
 * and the preview can render it without a view model.
 */
@Composable
private fun AccountScreenContent(
    isLoading: Boolean,
    errorMessage: String?,
    contactEmailOrNull: String?,
    addressInfoOrNull: String?,
    isSignedIn: Boolean,
    showChangeAddressButton: Boolean,
    showChangePasswordButton: Boolean,
    showMNPInformationButton: Boolean,
    showDeleteAccountButton: Boolean,
    onChangeEmailClick: () -> Unit,
    onChangeAddressClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
    onMNPInformationClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    showContent: Boolean,
    onRefresh: () -> Unit,
) {
    ScreenTemplate(
        topBar = {
            TopBar(
                paddingValues = it,
                isLoading = isLoading,
                title = { Text(text = stringResource(id = R.string.account)) },
            )
        },
        middleContent = {
            if (showContent) {
                // align resolves against the receiver scope that ScreenTemplate gives
                // middleContent.
                Text(
                    text = stringResource(R.string.account_comingsoon),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    style = MaterialTheme.typography.body1
                )
            }
        },
        bottomContent = {
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The error box appears only for a non-null message. Clicking it calls onRefresh,
                // the same function LaunchedEffect calls, and it also receives isLoading.
                if (errorMessage != null) {
                    Errorbox(
                        text = errorMessage,
                        iconRes = R.drawable.icon_refresh,
                        onClick = onRefresh,
                        isLoading = isLoading,
                    )
                }
                if (isSignedIn) {
                    // Email and address are the only buttons disabled while loading. A missing
                    // email falls back to the empty-email string resource.
                    TextBoxButton(
                        text = stringResource(id = R.string.account_change_email),
                        subText = contactEmailOrNull ?: stringResource(id = R.string.account_change_email_empty),
                        onClick = onChangeEmailClick,
                        enabled = isLoading.not(),
                    )
                }
                if (showChangeAddressButton) {
                    // Unlike the email button, subText is passed through as possibly null with no
                    // fallback text.
                    TextBoxButton(
                        text = stringResource(id = R.string.account_change_address),
                        subText = addressInfoOrNull,
                        onClick = onChangeAddressClick,
                        enabled = isLoading.not(),
                    )
                }
                // The password, MNP and delete buttons pass no enabled argument, unlike the two
                // buttons above.
                if (showChangePasswordButton) {
                    TextBoxButton(
                        text = stringResource(id = R.string.account_change_password),
                        onClick = onChangePasswordClick,
                    )
                }
                if (showMNPInformationButton) {
                    TextBoxButton(
                        text = stringResource(id = R.string.mnp_export_information_button_text),
                        onClick = onMNPInformationClick,
                    )
                }
                if (showDeleteAccountButton) {
                    TextBoxButton(
                        text = stringResource(id = R.string.account_delete),
                        onClick = onDeleteAccountClick,
                    )
                }
            }
        }
    )
}

//region Previews
@Preview
@Composable
private fun AccountScreenPreview() {
    AppTheme {
        // The preview turns on every button and the middle text, with no error and null email and
        // address, so the email fallback text and an address button without an address string are
        // rendered.
        AccountScreenContent(
            isLoading = false,
            errorMessage = null,
            contactEmailOrNull = null,
            addressInfoOrNull = null,
            isSignedIn = true,
            showChangeAddressButton = true,
            showChangePasswordButton = true,
            showMNPInformationButton = true,
            showDeleteAccountButton = true,
            onChangeEmailClick = {},
            onChangeAddressClick = {},
            onChangePasswordClick = {},
            onMNPInformationClick = {},
            onDeleteAccountClick = {},
            showContent = true,
            onRefresh = {},
        )
    }
}
//endregion
