/*
 * Builds a tariff-change screen. A stateful entry composable gathers the offered tariffs, config
 * and customer state. It decides which tariff starts selected and whether confirming is allowed,
 * then passes plain values and callbacks to a stateless content composable. The content composable
 * shows the selection UI, a spinner or an error box depending on the selection, loading and error
 * values. The selection is held only in the entry composable and comes back through
 * onServiceSelected; two previews drive the content composable with fixed data.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ButtonSwitch
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TariffDetails
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.activeTariff
import de.elnonix.flex.models.appstate.customer.customer_product_services.Tariff
import de.elnonix.flex.models.appstate.futureTariffIfItDiffers
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.tracking.Tracker
import org.koin.androidx.compose.get

@Composable
fun TariffChangeScreen() {
    val tracker = get<Tracker>()
    val navigationAccess = LocalNavigationAccess.current

    // The value of this state holder supplies the tariff list, the loading flag, the error and the
    // reload callback that the content composable uses.
    val availableTariffsState = rememberAvailableTariffs()
    val revocationUrl by rememberConfig { legal.revocation }
    val activeTariff by rememberCustomerState { this.activeTariff }
    // A differing future tariff takes priority over the active one, both for the preselection and
    // for hasChanged, so both calculations must keep the same fallback order.
    val futureTariff by rememberCustomerState { this.futureTariffIfItDiffers }

    // Preselect the current tariff if it is offered, otherwise the second offered tariff or the last one
    var selectedTariff: TariffProductService? by rememberSaveable(futureTariff, activeTariff, availableTariffsState.value.tariffs) {
        // The state is keyed on futureTariff, activeTariff and the list, so any change to them
        // recomputes the preselection and discards the user's pick. With the list [7 GB, 12 GB, 20
        // GB] and a current tariff that is not in it (by equality), 12 GB is chosen. With a
        // one-item list that item is chosen, and with an empty list the result is null, which
        // hides the selection UI.
        mutableStateOf(
            (futureTariff?.productService ?: activeTariff?.productService)
                ?.let { currentTariff ->
                    availableTariffsState.value.tariffs
                        .takeIf { it.contains(currentTariff) }
                        ?.let { currentTariff }
                }
                ?: availableTariffsState.value.tariffs.getOrNull(1) ?: availableTariffsState.value.tariffs.lastOrNull()
        )
    }
    // Compares ids, not objects, and is keyed on selectedTariff so it updates on every pick. Both
    // null gives false, "A" vs "A" gives false, "A" vs "B" gives true, and a null current id with
    // a selected tariff gives true.
    val hasChanged = remember(futureTariff, activeTariff, selectedTariff) {
        val currentTariffId = futureTariff?.productService?.id ?: activeTariff?.productService?.id
        val selectedTariffId = selectedTariff?.id
        !(currentTariffId == null && selectedTariffId == null ||
                currentTariffId != null && selectedTariffId != null && currentTariffId == selectedTariffId)
    }

    // The Unit key records the started event once for each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        tracker.track(Event.TariffChange(Event.Status.Started))
    }
    TrackScreen(ScreenName("tariff_change"))
    // Only futureTariff is passed as tariff, so the info box appears only when a future tariff
    // differs from the active one.
    TariffChangeScreenContent(
        loading = availableTariffsState.value.isLoading,
        errorMessage = availableTariffsState.value.error?.message,
        onRetry = availableTariffsState.value.onReload,
        tariff = futureTariff,
        service = selectedTariff,
        services = availableTariffsState.value.tariffs,
        onServiceSelected = { selectedTariff = it },
        onOpenDocument = { navigationAccess.startFlowWithArgument(FlexDestination.PdfFromUrl, it) },
        onOpenLegal = { navigationAccess.startFlowAt(FlexDestination.Legal) },
        hasChanged = hasChanged,
        onConfirm = { navigationAccess.navigateWithArgument(FlexDestination.ChangeTariffConfirmation, it) },
        revocationUrl = revocationUrl,
    )
}

@Composable
private fun TariffChangeScreenContent(
    loading: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit,
    tariff: Tariff?,
    service: TariffProductService?,
    services: List<TariffProductService>,
    onServiceSelected: (TariffProductService) -> Unit,
    onOpenDocument: (UrlDocument) -> Unit,
    onOpenLegal: () -> Unit,
    hasChanged: Boolean,
    onConfirm: (TariffProductService) -> Unit,
    revocationUrl: String,
) {
    // The branch order matters: a non-null service wins over loading and error. During a reload
    // the selection stays visible with the switch disabled instead of showing the spinner. With no
    // service, not loading and no error, only the header is shown.
    ScreenTemplate(
        content = {
            if (!loading && tariff != null) {
                // The info box is suppressed while loading, even if a future tariff is already
                // known.
                Infobox(
                    text = stringResource(R.string.tariff_change_future_tariff, tariff.startDate.toLocalizedDate(), tariff.productService.name)
                )
            }

            ScreenHeader(
                titleResId = R.string.tariff_change_head_title,
                subtitleResId = R.string.tariff_change_head_subtitle,
            )

            if (service != null) {
                // Selection is locked while loading, so the user cannot pick from a list that is
                // being replaced.
                ButtonSwitch(
                    items = services,
                    selected = service,
                    onSelectionChange = onServiceSelected,
                    label = { it.name },
                    enabled = !loading,
                )

                TariffDetails(
                    tariff = service,
                    onPdfLinkClick = onOpenDocument,
                )

                Text(
                    text = stringResource(R.string.tariff_change_head_info),
                    color = MaterialTheme.colors.getTextColorForTheme(),
                )

                TextButton(
                    text = stringResource(R.string.tariff_change_legal_btn),
                    onClick = onOpenLegal,
                )

                // The button is enabled only when the selection differs from the current tariff.
                // The click sends the service captured in this composition to the confirmation
                // destination.
                PrimaryButton(
                    text = stringResource(R.string.tariff_change_change_btn),
                    onClick = { onConfirm(service) },
                    enabled = hasChanged,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The revocation document is built from the configured URL on each click, with
                // downloadAsBytes set to false and its own screen name for tracking.
                TextButton(
                    text = stringResource(R.string.tariff_download_revocation),
                    onClick = {
                        onOpenDocument(
                            UrlDocument(titleResId = R.string.tariff_download_revocation, url = revocationUrl, downloadAsBytes = false, screenName = ScreenName("revocation"))
                        )
                    },
                )
            } else if (loading) {
                CircularProgressIndicator(
                    color = Color.DarkGray
                )
            } else if (errorMessage != null) {
                // Tapping the error box calls onRetry, which the entry composable wires to the
                // tariff state's reload callback.
                Errorbox(text = errorMessage, iconRes = R.drawable.ic_error, onClick = onRetry)
            }
        },
        bottomBar = {},
    )
}

@Composable
@Preview
fun TariffChangeScreenPreview() {
    // Three sample tariffs with empty sheet URLs, enough to render the switch and the details.
    val services = listOf(
        TariffProductService(
            name = "7 GB",
            price = Price("10.00"),
            features = setOf(Feature.smsFlat, Feature.euRoaming),
            productDataSheetURL = "",
            productInformationSheetURL = "",
        ),
        TariffProductService(
            name = "12 GB",
            price = Price("15.00"),
            features = setOf(Feature.highSpeed, Feature.smsFlat, Feature.euRoaming),
            productDataSheetURL = "",
            productInformationSheetURL = "",
        ),
        TariffProductService(
            name = "20 GB",
            price = Price("20.00"),
            features = setOf(Feature.highSpeed, Feature.smsFlat, Feature.euRoaming),
            productDataSheetURL = "",
            productInformationSheetURL = "",
        ),
    )
    AppTheme {
        // The future tariff is 20 GB and the selection is 12 GB, so the preview shows the info
        // box, the details and an enabled confirm button.
        TariffChangeScreenContent(
            loading = false,
            errorMessage = null,
            onRetry = {},
            tariff = Tariff(
                productService = services[2],
                startDate = CustomDateTime.now(),
            ),
            service = services[1],
            services = services,
            onServiceSelected = {},
            onOpenDocument = {},
            onOpenLegal = {},
            hasChanged = true,
            onConfirm = {},
            revocationUrl = "revocation.url",
        )
    }
}

@Composable
@Preview
fun TariffChangeScreenErrorPreview() {
    AppTheme {
        // With a null service, loading false and a message set, the content takes the error branch
        // and shows only the header and the error box.
        TariffChangeScreenContent(
            loading = false,
            errorMessage = "Error",
            onRetry = {},
            tariff = null,
            service = null,
            services = emptyList(),
            onServiceSelected = {},
            onOpenDocument = {},
            onOpenLegal = {},
            hasChanged = false,
            onConfirm = {},
            revocationUrl = "revocation.url",
        )
    }
}
