/*
 * Builds the contract details screen, which shows the tariff, the price, the contract dates, links
 * to contract documents and a tariff change button. ContractDetailsScreen reads loading and error
 * state from ContractDetailsViewModel and each customer field through its own
 * rememberCustomerState call. It starts one refresh on entry and hands everything, as plain values
 * and callbacks, to ContractDetailsScreenContent, which only renders and decides which rows and
 * buttons appear. Opening a document or changing the tariff starts a navigation flow through
 * LocalNavigationAccess.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.ProductPolicy
import de.elnonix.flex.models.appstate.activeTariff
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.termInformationIfNotOutdated
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ContractDetailsViewModel
import de.elnonix.flex.viewmodels.main_app.termLengthLabel
import org.koin.androidx.compose.koinViewModel

/**
 * Collects every displayed value as separate state so that ContractDetailsScreenContent stays free
 * of view model and customer model types.
 */
@Composable
fun ContractDetailsScreen() {
    val access = LocalNavigationAccess.current
    val model = koinViewModel<ContractDetailsViewModel>()
    val state by model.state.collectAsState()
    // The lambdas name customer fields without a qualifier, so each one reads its value from the
    // customer state that rememberCustomerState supplies.
    val isContractCancelled by rememberCustomerState { isProductTerminatedOrPendingTermination }
    // Only the date part of the product start is shown
    val startDate by rememberCustomerState {
        customerProduct?.startDate?.toCustomDate()
    }
    val cancellationDate by rememberCustomerState { customerProduct?.endDate }
    // This reads termInformationIfNotOutdated rather than termInformation, so outdated term data
    // gives null here and the earliest-cancellation row is dropped further down.
    val lastCancellationDate by rememberCustomerState { termInformationIfNotOutdated?.lastTermination }
    // If the product, its policy or its termLength is missing, the code falls back to MONTH, so
    // this label is never null even though the content parameter allows null.
    val contractDuration by rememberCustomerState { (customerProduct?.product?.policy?.termLength ?: ProductPolicy.TermLength.MONTH).termLengthLabel() }
    val dataSheetUrl by rememberCustomerState { activeTariff?.productService?.productDataSheetURL }
    val infoSheetUrl by rememberCustomerState { activeTariff?.productService?.productInformationSheetURL }
    val price by rememberCustomerState { activeTariff?.productService?.price }
    val tariffVolume by rememberCustomerState { activeTariff?.productService?.name }
    // This is false when there is no active tariff or no feature list, which selects the
    // throttled-speed wording in the tariff box.
    val isHighSpeed by rememberCustomerState { activeTariff?.productService?.features?.contains(Feature.highSpeed) ?: false }
    val activationDate by rememberCustomerState { line?.activationDate }
    // The start and end of term come from termInformation directly, without the outdated check
    // that the last cancellation date goes through.
    val startOfTerm by rememberCustomerState { termInformation?.startOfTerm }
    val endOfTerm by rememberCustomerState { termInformation?.endOfTerm }
    TrackScreen(ScreenName("contract_details"))
    // Keyed on Unit, the effect runs once when the screen enters composition and not on each
    // recomposition; the error box retries through the same refresh.
    LaunchedEffect(Unit) { model.refresh() }
    // The UrlDocument built by a button is passed as the argument of the PdfFromUrl flow.
    ContractDetailsScreenContent(
        isLoading = state.isLoading,
        errorMessage = state.error?.message,
        onRefresh = model::refresh,
        tariffVolume = tariffVolume,
        isHighSpeed = isHighSpeed,
        price = price,
        activationDate = activationDate,
        startDate = startDate,
        contractDuration = contractDuration,
        startOfTerm = startOfTerm,
        endOfTerm = endOfTerm,
        isContractCancelled = isContractCancelled,
        cancellationDate = cancellationDate,
        lastCancellationDate = lastCancellationDate,
        dataSheetUrl = dataSheetUrl,
        infoSheetUrl = infoSheetUrl,
        onOpenDocument = { access.startFlowWithArgument(FlexDestination.PdfFromUrl, it, null) },
        onChangeTariff = { access.startFlowAt(FlexDestination.ChangeTariff, null) },
    )
}

/**
 * Renders the screen without holding any state, so all data comes from parameters; each section
 * copes with null inputs itself by hiding a row or showing a placeholder.
 */
@Composable
private fun ContractDetailsScreenContent(
    isLoading: Boolean,
    errorMessage: String?,
    onRefresh: () -> Unit,
    tariffVolume: String?,
    isHighSpeed: Boolean,
    price: Price?,
    activationDate: CustomDateTime?,
    startDate: CustomDate?,
    contractDuration: String?,
    startOfTerm: CustomDateTime?,
    endOfTerm: CustomDateTime?,
    isContractCancelled: Boolean,
    cancellationDate: CustomDateTime?,
    lastCancellationDate: CustomDateTime?,
    dataSheetUrl: String?,
    infoSheetUrl: String?,
    onOpenDocument: (UrlDocument) -> Unit,
    onChangeTariff: () -> Unit,
) {
    // The top bar gets the template's padding values and shows the loading state next to the
    // title.
    ScreenTemplate(
        topBar = {
            TopBar(paddingValues = it, isLoading = isLoading, title = { Text(stringResource(R.string.contract_details_title)) })
        },
        content = {
            if (errorMessage != null) {
                // Shown only when there is an error message; tapping it calls onRefresh. The
                // content below still renders with whatever values are present.
                Errorbox(
                    text = errorMessage,
                    iconRes = R.drawable.icon_twotone_cancel_24,
                    onClick = onRefresh,
                    isLoading = isLoading,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing tariff volume becomes an empty string, and isHighSpeed picks both the
                // speed text and the data-volume wording.
                HighlightedTextBox(
                    title = stringResource(R.string.product_overview_tariff_headline),
                    text = stringResource(
                        R.string.product_overview_sim_contract_data,
                        tariffVolume ?: "",
                        stringResource(if (isHighSpeed) R.string.product_overview_sim_speed_up_to_150_mbit else R.string.product_overview_sim_slowed_down),
                        stringResource(if (isHighSpeed) R.string.product_overview_sim_seamless_web_within_data_volume else R.string.product_overview_sim_seamless_web_after_data_volume),
                    ),
                )

                // With no price, a fixed placeholder string is shown in place of a formatted
                // amount.
                HighlightedTextBox(
                    title = stringResource(R.string.product_overview_price_headline),
                    text = stringResource(
                        R.string.product_overview_price_description,
                        price?.formattedValue ?: "-,-- €",
                    ),
                )

                // Filtering happens in two stages: listOfNotNull removes the runtime pair when
                // takeIf rejects it, and mapNotNull then removes any pair whose date string is
                // null. For example, a null activationDate with both term dates present leaves
                // three rows.
                HighlightedTextBox(
                    title = stringResource(R.string.product_overview_contract_headline),
                    entries = listOfNotNull(
                        stringResource(R.string.product_overview_line_activated) to activationDate?.toLocalizedDate(),
                        stringResource(R.string.product_overview_contract_duration_from) to startDate?.toLocalizedString(),
                        (stringResource(R.string.product_overview_contract_duration_runtime) to "$contractDuration (${startOfTerm?.toLocalizedDate()} - ${endOfTerm?.toLocalizedDate()})")
                            .takeIf { startOfTerm != null && endOfTerm != null },
                        if (isContractCancelled) {
                            // For a cancelled contract, or one pending termination, the product
                            // end date is shown as the end of term.
                            stringResource(R.string.contract_overview_contract_end_of_term) to cancellationDate?.toLocalizedDate()
                        } else {
                            // For an active contract, the row shows the last termination date as
                            // the earliest cancellation instead.
                            stringResource(R.string.contract_overview_contract_earliest_cancellation) to lastCancellationDate?.toLocalizedDate()
                        }
                    ).mapNotNull { (description, date) ->
                        // Skip missing date values
                        description to (date ?: return@mapNotNull null)
                    },
                )
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button appears only when a URL exists. The click lambda is remembered with
                // the callback and the URL as keys, so it is rebuilt when either one changes.
                if (dataSheetUrl != null) {
                    TextButton(
                        text = stringResource(R.string.product_contract_data_sheet),
                        onClick = remember(onOpenDocument, dataSheetUrl) {
                            {
                                // Only the data sheet document sets a screenName; the information
                                // sheet below passes none.
                                onOpenDocument.invoke(
                                    UrlDocument(
                                        titleResId = R.string.product_contract_data_sheet,
                                        url = dataSheetUrl,
                                        downloadAsBytes = false,
                                        screenName = ScreenName("tariff_details"),
                                    )
                                )
                            }
                        },
                    )
                }

                // The information sheet button follows the same rule: it is hidden without a URL,
                // and its lambda is remembered against the callback and the URL.
                if (infoSheetUrl != null) {
                    TextButton(
                        text = stringResource(R.string.product_service_information_sheet),
                        onClick = remember(onOpenDocument, infoSheetUrl) {
                            {
                                onOpenDocument.invoke(
                                    UrlDocument(
                                        titleResId = R.string.product_service_information_sheet,
                                        url = infoSheetUrl,
                                        downloadAsBytes = false,
                                    )
                                )
                            }
                        },
                    )
                }
            }

            if (!isContractCancelled) {
                // Hidden for cancelled or terminating contracts, so a tariff change can only start
                // from an active contract.
                SecondaryButton(
                    text = stringResource(R.string.contract_overview_tariff_change_button),
                    onClick = onChangeTariff,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}

/**
 * The preview sets endOfTerm to null, so the runtime row is left out, while lastCancellationDate
 * is set on an active contract, so the earliest-cancellation row is shown.
 */
@Preview(showBackground = true)
@Composable
fun ContractDetailsScreenPreview() {
    AppTheme {
        // Callbacks are no-ops, so taps in the preview do nothing.
        ContractDetailsScreenContent(
            isLoading = false,
            errorMessage = null,
            onRefresh = {},
            tariffVolume = "100 GB",
            isHighSpeed = true,
            price = Price("100.0"),
            activationDate = CustomDateTime.now(),
            startDate = CustomDate.today(),
            contractDuration = "12 Monate",
            startOfTerm = CustomDateTime.now(),
            endOfTerm = null,
            isContractCancelled = false,
            cancellationDate = null,
            lastCancellationDate = CustomDateTime.now(),
            dataSheetUrl = "https://documents.example",
            infoSheetUrl = "https://documents.example",
            onOpenDocument = {},
            onChangeTariff = {},
        )
    }
}
