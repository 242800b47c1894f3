/*
 * Lets the user choose the provider a mobile number is ported from. MNPProvidersScreen gets
 * MNPProvidersViewModel from Koin, collects its state and passes plain values and view model
 * callbacks into the stateless MNPProvidersScreenContent, which draws everything. When the screen
 * is entered, it clears any earlier selection and then starts fetching providers. A second effect
 * watches the selection state: a supported provider opens the contract details destination, while
 * an unsupported one raises an info dialog whose confirm button clears the selection again. The
 * previews feed fixed data into the content composable to show the normal, error, no-match, search
 * and dialog cases.
 */
package de.elnonix.flex.views.screens.mnp

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.androidx.compose.koinViewModel

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SearchBar
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.InfoDialog
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel

/**
 * Sample data that only the previews read, since the screen gets its list from
 * state.filteredProviders and the content composable's parameter of the same name shadows this
 * value.
 */
private val providers = listOf(
    MNPProvider("Provider 1", "Provider 1", MNPProviderType.VERIFIED_PROVIDER),
    MNPProvider("Provider 2", "Provider 2", MNPProviderType.VERIFIED_PROVIDER),
    MNPProvider("Provider 3", "Provider 3", MNPProviderType.VERIFIED_PROVIDER),
    MNPProvider("Provider 4", "Provider 4", MNPProviderType.VERIFIED_PROVIDER)
)

@Composable
fun MNPProvidersScreen() {
    // The dialog flag is kept here in the composition rather than in the view model; only the
    // unsupported-provider branch below sets it to true, and only onDialogConfirm sets it back to
    // false.
    var showDialog: Boolean by remember { mutableStateOf(false) }
    val navController = LocalNavigationAccess.current
    val viewModel: MNPProvidersViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()

    // Each link in the chain is null-safe, so any missing mnp, contract or number gives null, and
    // the title below then falls back to an empty string.
    val phoneNumber by rememberCustomerState {
        mnp?.sourceContract?.mobileNumber?.getFormattedNumber()
    }

    // Keyed on Unit, so this runs once for each time the screen enters composition and not on
    // recomposition; the selection is cleared before the fetch is started.
    LaunchedEffect(key1 = Unit) {
        viewModel.clearSelection()
        viewModel.fetchMNPProviders()
    }

    // Keyed on the selection state, so the effect restarts only when that value changes; the same
    // state arriving twice in a row does not run the branches again.
    LaunchedEffect(key1 = state.providerSelectionState) {
        when (state.providerSelectionState) {
            MNPProvidersViewModel.ProviderSelectionInteractionStates.SupportedProviderSelected -> {
                // If the state reports a supported selection but selectedProvider is null, this
                // block is skipped and nothing happens; otherwise the provider goes along as the
                // navigation argument and the selection is cleared afterwards.
                state.selectedProvider?.also {
                    navController.navigateWithArgument(FlexDestination.MNPContractDetails, it)
                    viewModel.clearSelection()
                }
            }

            MNPProvidersViewModel.ProviderSelectionInteractionStates.UnsupportedProviderSelected -> {
                // This only opens the dialog; the selection stays set until the user confirms, at
                // which point onDialogConfirm clears it.
                showDialog = true
            }

            else -> {
                // Nothing to do
            }
        }
    }

    TrackScreen(ScreenName("number_import_provider"))

    // The fallback button calls selectUnverifiedProvider, provider rows call selectProvider, and
    // every search edit goes to setFilter; the fallback block is shown only when the state reports
    // no matches for the current filter.
    MNPProvidersScreenContent(
        onAction = viewModel::selectUnverifiedProvider,
        onSearchChanged = viewModel::setFilter,
        onProviderClick = viewModel::selectProvider,
        onDialogConfirm = {
            showDialog = false
            viewModel.clearSelection()
        },
        searchText = state.filter,
        errorMessage = state.error?.message,
        isLoading = state.isLoading,
        showDialog = showDialog,
        title = phoneNumber ?: "",
        providers = state.filteredProviders,
        showActions = state.hasNoMatches()
    )
}

/**
 * The opt-in is required for animateItemPlacement on the provider rows. Those rows are keyed by
 * the provider object itself, so when filtering changes the list, a row that stays keeps its
 * identity and slides to its new place over 300 ms.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MNPProvidersScreenContent(
    errorMessage: String?,
    isLoading: Boolean,
    onAction: () -> Unit,
    onProviderClick: (MNPProvider) -> Unit,
    onSearchChanged: (String) -> Unit,
    onDialogConfirm: () -> Unit,
    title: String,
    providers: List<MNPProvider>,
    searchText: String,
    showActions: Boolean,
    showDialog: Boolean
) {
    // The dialog is emitted before ScreenTemplate, so it is drawn alongside the screen rather than
    // in place of it, and closing it runs the caller's onDialogConfirm.
    if (showDialog) {
        // Shown when an unsupported provider was selected
        InfoDialog(
            title = stringResource(R.string.number_import_provider_not_supported_title),
            message = stringResource(R.string.number_import_provider_not_supported_subtitle),
            onClose = onDialogConfirm,
            okText = stringResource(R.string.number_import_provider_not_supported_confirm)
        )
    }
    // The lazy list is built in a fixed order: header, search bar, the optional not-found block,
    // the optional error box, and then one row per provider.
    ScreenTemplate(
        listContent = {
            item {
                // The title, normally the formatted phone number, is placed into the header string
                // resource as its format argument.
                ScreenHeader(title = stringResource(R.string.number_import_provider_header, title))
            }

            item {
                SearchBar(
                    value = searchText,
                    hint = stringResource(R.string.number_import_provider_search_hint),
                    onTextChange = onSearchChanged,
                    modifier = Modifier.padding(vertical = localAppDimens.current.spacingSmall)
                )
            }

            if (showActions) {
                // This block appears only when showActions is true, meaning the current search
                // matched no provider, so the user can choose the typed text as a custom provider.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = localAppDimens.current.spacingSmall),
                        verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.body1,
                            text = stringResource(R.string.number_import_provider_not_found),
                            textAlign = TextAlign.Center
                        )

                        // The search text is placed into the button label; for example, the empty
                        // preview shows the label built with "search". The button is disabled
                        // while an error message is present and shows a loading state while a
                        // request runs.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.number_import_provider_select_custom, searchText),
                            enabled = errorMessage == null,
                            isLoading = isLoading,
                            onClick = onAction
                        )
                    }
                }
            }

            errorMessage?.let {
                // This item is added to the list only when errorMessage is non-null, so there is
                // no empty error slot otherwise.
                item {
                    Errorbox(
                        text = errorMessage,
                        modifier = Modifier.padding(bottom = localAppDimens.current.spacingSmall)
                    )
                }
            }

            items(
                items = providers,
                key = { it }
            ) { provider ->
                TextBoxButton(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.background, shape = RectangleShape)
                        .animateItemPlacement(animationSpec = tween(durationMillis = 300)),
                    text = provider.name,
                    textFontWeight = FontWeight.Bold,
                    onClick = {
                        onProviderClick(provider)
                    }
                )
            }
        },
        topBar = { scaffoldValues ->
            TopBar(
                paddingValues = scaffoldValues,
                isLoading = isLoading,
                title = {
                    Text(text = stringResource(id = R.string.number_import_provider_title))
                }
            )
        }
    )
}

/**
 * The default case: no search text, no error and all four sample providers listed.
 */
@Preview
@Composable
private fun MNPProvidersScreenContentPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            title = "017612345678",
            onAction = { },
            searchText = "",
            showDialog = false,
            showActions = false,
            onDialogConfirm = { },
            errorMessage = null,
            isLoading = false,
            onSearchChanged = { },
            onProviderClick = { },
            providers = providers
        )
    }
}

/**
 * A non-null errorMessage adds the Errorbox above the provider rows.
 */
@Preview
@Composable
private fun MNPProvidersScreenContentErrorPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            title = "017612345678",
            onAction = { },
            searchText = "",
            showDialog = false,
            showActions = false,
            onDialogConfirm = { },
            errorMessage = "Error",
            isLoading = false,
            onSearchChanged = { },
            onProviderClick = { },
            providers = providers
        )
    }
}

/**
 * This shows the no-match case: showActions is true and the list is empty, so the not-found text
 * and the custom-provider button appear.
 */
@Preview
@Composable
private fun MNPProvidersScreenContentEmptyPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            title = "017612345678",
            onAction = { },
            searchText = "search",
            showDialog = false,
            showActions = true,
            onDialogConfirm = { },
            errorMessage = null,
            isLoading = false,
            onSearchChanged = { },
            onProviderClick = { },
            providers = emptyList()
        )
    }
}

/**
 * The search text is only passed through to the search bar here; the list is not filtered, because
 * filtering happens in the view model.
 */
@Preview
@Composable
private fun MNPProvidersScreenContentSearchPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            title = "017612345678",
            onAction = { },
            searchText = "sear",
            showDialog = false,
            showActions = false,
            onDialogConfirm = { },
            errorMessage = null,
            isLoading = false,
            onSearchChanged = { },
            onProviderClick = { },
            providers = providers
        )
    }
}

/**
 * This shows the unsupported-provider dialog on top of the normal list.
 */
@Preview
@Composable
private fun MNPProvidersScreenContentUnsupportedProviderPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            title = "017612345678",
            onAction = { },
            searchText = "sear",
            showDialog = true,
            showActions = false,
            onDialogConfirm = { },
            errorMessage = null,
            isLoading = false,
            onSearchChanged = { },
            onProviderClick = { },
            providers = providers
        )
    }
}
