/*
 * Shows a tariff-change confirmation screen and runs a two-step confirmation: the contract button
 * asks the view model for the new tariff's start date, and a start date in state opens a dialog
 * whose OK action submits the change. The stateful entry point pulls state from a Koin-provided
 * view model and passes plain values and callbacks to a private content composable, so the layout
 * can be previewed without a view model. Any event on the view model's event flow finishes the
 * navigation flow. The contract button is enabled only once the EECC confirmation is given and no
 * request is loading.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.fillMaxWidth

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ConfirmTariffChangeViewModel

import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that connects the view model, navigation and config to the content
 * composable; `selectedTariff` is passed unchanged to both view model calls.
 */
@Composable
fun ConfirmTariffChangeScreen(
    selectedTariff: TariffProductService,
) {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel = koinViewModel<ConfirmTariffChangeViewModel>()
    val state by viewModel.state.collectAsState()
    // Holds the revocation link from config; `.value` is read on each recomposition, so a later
    // config value reaches the revocation button.
    val revocationUrl = rememberConfig { legal.revocation }

    // Saved across configuration changes so the EECC checkbox survives rotation; it starts false,
    // so the contract button begins disabled.
    var isEECCConfirmed by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so one collector runs for as long as the screen is composed; every emitted
    // event, whatever its value, ends the flow.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { navigationAccess.finishFlow() }
    }

    // OK in the dialog resets the start date before submitting, and cancel only resets it;
    // `isConfirmed` also folds in the loading flag, so the button cannot be pressed again while a
    // request runs.
    ConfirmTariffChangeScreenContent(
        service = selectedTariff,
        onOpenDocument = { document ->
            navigationAccess.startFlowWithArgument(FlexDestination.PdfFromUrl, document, null)
        },
        onEECCChanged = { isEECCConfirmed = it },
        onLegal = { navigationAccess.startFlowAt(FlexDestination.Legal, null) },
        revocationUrl = revocationUrl.value,
        isConfirmed = isEECCConfirmed && !state.isLoading,
        isLoading = state.isLoading,
        onConfirm = { viewModel.fetchStartDateForSelectedTariff(selectedTariff) },
        errorMessage = state.error?.message,
        tariffStartDate = state.tariffStartDate,
        onRetry = {
            viewModel.resetTariffStartDate()
            viewModel.submitTariffChange(selectedTariff)
        },
        onResetTariffStartDate = viewModel::resetTariffStartDate
    )
}

/**
 * Stateless layout that renders only what it is given; the caller owns every state change,
 * including the one that closes the dialog.
 */
@Composable
private fun ConfirmTariffChangeScreenContent(
    service: TariffProductService,
    onOpenDocument: (UrlDocument) -> Unit,
    onEECCChanged: (Boolean) -> Unit,
    onLegal: () -> Unit,
    revocationUrl: String,
    isConfirmed: Boolean,
    isLoading: Boolean,
    onConfirm: () -> Unit,
    errorMessage: String?,
    tariffStartDate: CustomDateTime?,
    onRetry: () -> Unit,
    onResetTariffStartDate: () -> Unit
) {
    // The dialog is composed whenever `tariffStartDate` is non-null and has no state of its own,
    // so it closes only after the caller stops passing a date, for example through the reset
    // callback.
    tariffStartDate?.let {
        OkCancelDialog(
            content = {
                Text(
                    stringResource(
                        R.string.tariff_txt_tariff_change_confirmation_dialog_description,
                        service.name,
                        tariffStartDate.toLocalizedDate()
                    )
                )
            },
            okText = stringResource(R.string.main_btn_confirm_tariff_change),
            onOkClick = onRetry,
            onCancelClick = onResetTariffStartDate,
            cancelText = stringResource(R.string.general_actions_cancel),
            title = stringResource(R.string.tariff_hdl_tariff_change_confirmation_dialog_title)
        )
    }

    // The screen is tracked once, as "tariff".
    TrackScreen(ScreenName("tariff"))
    // Content order is header, tariff details, document links, an optional error box and the
    // contract button, which shows the loading indicator and is enabled only by `isConfirmed`.
    ScreenTemplate(
        topBar = confirmTariffChangeTopBar,
        content = {
            ScreenHeader(
                titleResId = R.string.main_hdl_confirm_tariff_change
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = stringResource(R.string.tariff_hdl_new_tariff_details)
                // A tariff with `Feature.highSpeed` gets the high-speed wording here and the `llu`
                // features text below; any other tariff gets the low-speed and `vula` texts. Both
                // checks test the same flag, so the two texts always change together.
                val speed = if (service.features.contains(Feature.highSpeed)) {
                    stringResource(R.string.glp_txt_eec_scope_speed_high)
                } else {
                    stringResource(R.string.glp_txt_eec_scope_speed_low)
                }
                val features = if (service.features.contains(Feature.highSpeed)) {
                    stringResource(R.string.glp_txt_eec_scope_features_llu)
                } else {
                    stringResource(R.string.glp_txt_eec_scope_features_vula)
                }
                // The details text fills in three arguments in order: the tariff name, the speed
                // text and the features text.
                HighlightedTextBox(
                    title = title,
                    text = stringResource(
                        R.string.tariff_txt_new_tariff_details,
                        service.name,
                        speed,
                        features
                    ))
                // The formatted monthly price and the fixed duration text are joined by a newline
                // into a single box.
                HighlightedTextBox(
                    title = stringResource(R.string.main_hdl_monthly_price),
                    text = stringResource(
                        R.string.tariff_txt_monthly_price,
                        service.price.formattedValue
                    ) + '\n' + stringResource(R.string.tariff_txt_tariff_duration)
                    )
                // EECC links are always downloaded as PDF documents. The revocation document below
                // is not.
                EECCComponent(
                    modifier = Modifier.fillMaxWidth(),
                    eeccContext = EECCContext.TARIFF,
                    productKey = service.id,
                    onEECCConfirmationChange = onEECCChanged,
                    onOpenDocument = { title, url ->
                        onOpenDocument(UrlDocument(titleResId = title, url = url, downloadAsBytes = true))
                    },
                    content = eeccViewContent
                )
                // General duration text that is shown under the EECC block for every tariff.
                Text(
                    text = stringResource(R.string.tariffs_txt_duration),
                    style = MaterialTheme.typography.body1
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Opens the revocation link from config through the same document callback as the
                // EECC links, tagged with its own screen name for tracking.
                TextButton(
                    text = stringResource(R.string.settings_hdl_revocation),
                    onClick = {
                        onOpenDocument(
                            UrlDocument(
                                titleResId = R.string.settings_hdl_revocation,
                                url = revocationUrl,
                                screenName = ScreenName("revocation")
                            )
                        )
                    }
                )
                // Starts the legal destination; it needs no document wrapper.
                TextButton(
                    text = stringResource(R.string.main_hdl_legal),
                    onClick = onLegal
                )
            }

            errorMessage?.let { message ->
                Errorbox(
                    text = message
                )
            }
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.main_btn_verb_contract),
                onClick = onConfirm,
                isLoading = isLoading,
                enabled = isConfirmed
            )
        })
}

/**
 * Preview of the normal screen: no start date, so no dialog; the high-speed feature selects the
 * high-speed texts, and the empty revocation URL is never opened.
 */
@Preview
@Composable
private fun ConfirmTariffChangeScreenPreview() {
    AppTheme {
        // Every callback is a no-op, and `isConfirmed` is true, so the contract button renders
        // enabled.
        ConfirmTariffChangeScreenContent(
            service = TariffProductService(name = "12 GB", features = setOf(Feature.highSpeed)),
            onOpenDocument = { _ -> },
            onEECCChanged = { _ ->  },
            onLegal = { },
            revocationUrl = "",
            isConfirmed = true,
            isLoading = false,
            onConfirm = { },
            errorMessage = null,
            onRetry = {},
            tariffStartDate = null,
            onResetTariffStartDate = {}
        )
    }
}

/**
 * The start date is set, so the confirmation dialog always renders in this preview.
 */
@Preview
@Composable
private fun ConfirmTariffChangeScreenDialogPreview() {
    AppTheme {
        // `CustomDateTime.now()` makes the date shown in the dialog text the moment the preview
        // renders.
        ConfirmTariffChangeScreenContent(
            service = TariffProductService(name = "12 GB", features = setOf(Feature.highSpeed)),
            onOpenDocument = { _ -> },
            onEECCChanged = { _ ->  },
            onLegal = { },
            revocationUrl = "",
            isConfirmed = true,
            isLoading = false,
            onConfirm = { },
            errorMessage = null,
            onRetry = {},
            tariffStartDate = CustomDateTime.now(),
            onResetTariffStartDate = {}
        )
    }
}
