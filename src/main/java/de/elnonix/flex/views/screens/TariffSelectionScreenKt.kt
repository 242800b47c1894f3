/*
 * Shows the tariff picker and lets the user commit to one tariff. TariffSelectionScreen collects
 * the available tariffs and the activation fee from remembered data states, plus the view model's
 * state. It passes them to the stateless TariffSelectionContent, which draws either the tariff
 * switch and details with buttons, a spinner, or an error box. Pressing continue hands the chosen
 * tariff to the view model, and any event the view model emits then finishes the navigation flow.
 * Retry reloads both data sources, and two previews render the content filled with sample tariffs
 * and in the error state.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ButtonSwitch
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TariffDetails
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.components.rememberActivationFee
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.TariffSelectionViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Holds no state of its own. The full layout needs both a selected service and a price; without
 * them, a running load shows the spinner and otherwise an error shows the error box. If neither
 * applies, nothing appears below the header.
 */
@Composable
private fun TariffSelectionContent(
    service: TariffProductService?,
    services: List<TariffProductService>,
    price: Price?,
    onSelect: (TariffProductService) -> Unit,
    loading: Boolean,
    selectionEnabled: Boolean,
    errorMessage: String?,
    onContinue: (TariffProductService) -> Unit,
    onDetailsClick: (UrlDocument) -> Unit,
    onSubmit: () -> Unit,
    onRetry: () -> Unit,
) {
    ScreenTemplate(
        topBar = {},
        content = {
            ScreenHeader(
                titleResId = R.string.tariff_selection_headline,
                subtitleResId = R.string.tariff_selection_infotext
            )
            if (service != null && price != null) {
                // Disabled while either the tariffs or the fee are loading, so the selection
                // cannot change during a reload.
                ButtonSwitch(
                    items = services,
                    selected = service,
                    onSelectionChange = onSelect,
                    label = { it.name },
                    enabled = !loading
                )
                TariffDetails(tariff = service, price = price, onPdfLinkClick = onDetailsClick)
                // The error box also appears alongside loaded data, for example when the view
                // model reports an error after continue. Its retry only reloads tariffs and fee.
                if (errorMessage != null) {
                    Errorbox(
                        text = errorMessage,
                        iconRes = R.drawable.ic_refresh,
                        onClick = onRetry
                    )
                }
                // Both flags come from one value. While the view model is busy, the button is
                // disabled and shows its own loading indicator, which blocks a second select call.
                PrimaryButton(
                    text = stringResource(id = R.string.continue_),
                    onClick = { onContinue(service) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selectionEnabled,
                    isLoading = !selectionEnabled
                )
                SecondaryButton(
                    text = stringResource(id = R.string.reminder_me),
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth()
                )
            } else if (loading) {
                // Reached only while no tariff or price is available yet, so a reload with data
                // already on screen keeps the full layout.
                CircularProgressIndicator(color = Color.White)
            } else if (errorMessage != null) {
                Errorbox(
                    text = errorMessage,
                    iconRes = R.drawable.ic_refresh,
                    onClick = onRetry
                )
            }
        }
    )
}

@Composable
fun TariffSelectionScreen() {
    val navAccess = LocalNavigationAccess.current
    val tariffsDataState = rememberAvailableTariffs()
    val feeDataState = rememberActivationFee()
    val viewModel = getViewModel<TariffSelectionViewModel>()
    val state by viewModel.state.collectAsState()
    // Used only as the key for the saved selection below; the other reads go through
    // tariffsDataState directly.
    val tariffs = tariffsDataState.value.tariffs
    // Prefer the second tariff, fall back to the last one
    var selectedTariff: TariffProductService? by rememberSaveable(tariffs) {
        // Keyed on the tariff list, so a new list after a reload resets the choice. With three
        // tariffs the second is picked. With one tariff getOrNull(1) is null and lastOrNull
        // returns that only tariff. With none the selection is null, and the content falls back to
        // the spinner or the error.
        mutableStateOf(
            tariffsDataState.value.tariffs.getOrNull(1) ?: tariffsDataState.value.tariffs.lastOrNull()
        )
    }

    // Keyed on Unit, so it starts once per composition and keeps collecting. Every event, whatever
    // its value, finishes the flow.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navAccess.finishFlow()
        }
    }

    TrackScreen(screenName = ScreenName("tariff_selection"))

    // The error text takes the tariff error first, then the fee error, then the view model error,
    // so only one message shows at a time.
    TariffSelectionContent(
        service = selectedTariff,
        services = tariffsDataState.value.tariffs,
        price = feeDataState.value.price,
        onSelect = {
            selectedTariff = it
        },
        loading = feeDataState.value.isLoading || tariffsDataState.value.isLoading,
        selectionEnabled = !state.isLoading,
        errorMessage = tariffsDataState.value.error?.message
            ?: feeDataState.value.error?.message
            ?: state.error?.message,
        onContinue = {
            viewModel.select(it)
        },
        onDetailsClick = { navAccess.startFlowWithArgument(FlexDestination.PdfFromUrl, it, null) },
        onSubmit = { navAccess.startFlowAt(FlexDestination.Faq, null) },
        onRetry = {
            tariffsDataState.value.onReload()
            feeDataState.value.onReload()
        }
    )
}

/**
 * Selects the middle tariff of three. With selectionEnabled false the continue button renders
 * disabled and loading.
 */
@Preview
@Composable
private fun TariffSelectionContentPreview() {
    val tariff1 = TariffProductService(
        name = "7 GB",
        price = Price("10.00"),
        features = setOf(Feature.smsFlat, Feature.euRoaming),
        longDescription = "",
        shortDescription = ""
    )
    val tariff2 = TariffProductService(
        name = "12 GB",
        price = Price("15.00"),
        features = setOf(Feature.highSpeed, Feature.smsFlat, Feature.euRoaming),
        longDescription = "",
        shortDescription = ""
    )
    val tariff3 = TariffProductService(
        name = "20 GB",
        price = Price("20.00"),
        features = setOf(Feature.highSpeed, Feature.smsFlat, Feature.euRoaming),
        longDescription = "",
        shortDescription = ""
    )
    val tariffs = listOf(tariff1, tariff2, tariff3)

    AppTheme {
        TariffSelectionContent(
            service = tariffs[1],
            services = tariffs,
            price = Price("10.00"),
            onSelect = { },
            loading = false,
            selectionEnabled = false,
            errorMessage = null,
            onContinue = { },
            onDetailsClick = { },
            onSubmit = { },
            onRetry = { }
        )
    }
}

/**
 * Null service and price with loading false fall through to the last branch, which shows only the
 * error box.
 */
@Preview
@Composable
private fun TariffSelectionContentErrorPreview() {
    AppTheme {
        TariffSelectionContent(
            service = null,
            services = listOf(),
            price = null,
            onSelect = { },
            loading = false,
            selectionEnabled = false,
            errorMessage = "Network connection lost",
            onContinue = { },
            onDetailsClick = { },
            onSubmit = { },
            onRetry = { }
        )
    }
}
