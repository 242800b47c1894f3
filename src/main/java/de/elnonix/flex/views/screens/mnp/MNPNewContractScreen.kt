/*
 * Builds the screen where a user picks a contract type for a number import, sets two switches, can
 * open a PDF preview of the order and then submits it. MNPNewContractScreen keeps the chosen type
 * and both switch values locally and reads loading, error and validity from MNPContractViewModel.
 * It passes these as plain values and callbacks into the stateless MNPNewContractScreenContent.
 * Any value emitted on the view model's eventFlow ends the flow. Three previews render the content
 * with fixed values.
 */
package de.elnonix.flex.views.screens.mnp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ButtonSwitch
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.LabelSwitch
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType.POSTPAID
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType.PREPAID
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.MNPContractViewModel
import de.elnonix.flex.views.screens.UrlDocument
import org.koin.androidx.compose.koinViewModel

@Composable
fun MNPNewContractScreen(selectedProvider: MNPProvider) {
    // The view model's state drives the busy flag, the error text and which text variants are
    // shown, while the three remember values below hold only user input.
    val navigation = LocalNavigationAccess.current
    val viewModel: MNPContractViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    // remember keeps these values across recompositions only, and they start as POSTPAID with both
    // switches off each time the screen enters composition.
    var typeState by remember { mutableStateOf(MNPContractType.POSTPAID) }
    var advancedState by remember { mutableStateOf(false) }
    var confirmState by remember { mutableStateOf(false) }

    // The Unit key starts this collector once per entry into composition, and collect suspends for
    // as long as the screen stays composed. Every emitted value, whatever it holds, calls
    // finishFlow.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect {
            navigation.finishFlow()
        }
    }
    // The preview PDF is tracked under its own screen name, passed in the UrlDocument below.
    TrackScreen(screenName = ScreenName("number_import_application"))
    // The submit button is enabled only when nothing is loading, there is no error message and
    // both switches are on. For example, with the information switch on but the authorization
    // switch off, isValid is false. Tapping preview navigates only when getPreview returns a
    // non-null URL; on null nothing happens.
    MNPNewContractScreenContent(
        contractTypes = MNPContractType.values().toList(),
        errorMessage = state.error?.message,
        authorizationText = stringResource(
            when (typeState) {
                // The authorization text depends on both the type and state.isValid. For example,
                // PREPAID with isValid false picks ..._prepaid. Because this when is used as a
                // value it must cover every MNPContractType constant, so adding a constant means
                // adding a branch here.
                PREPAID -> if (state.isValid) R.string.mnp_auftragspreview_checkbox_authorization_prepaid_valid else R.string.mnp_auftragspreview_checkbox_authorization_prepaid
                POSTPAID -> if (state.isValid) R.string.mnp_auftragspreview_checkbox_authorization_postpaid_valid else R.string.mnp_auftragspreview_checkbox_authorization_postpaid
            }
        ),
        advancedState = advancedState,
        isBusy = state.isLoading,
        isValid = !state.isLoading &&
                state.error?.message == null &&
                advancedState && confirmState,
        confirmState = confirmState,
        onTypeSelected = {
            // Switching the contract type resets both confirmations
            typeState = it
            advancedState = false
            confirmState = false
        },
        onNextClick = {
            viewModel.getPreview(typeState)?.let { url ->
                navigation.navigateWithArgument(
                    FlexDestination.PdfFromUrl, UrlDocument(
                        titleResId = R.string.mnp_auftragspreview_btn_auftragspreview,
                        url = url,
                        screenName = ScreenName("number_import_application_preview")
                    )
                )
            }
        },
        onThirdClick = { advancedState = !advancedState },
        onFirstClick = {
            viewModel.orderMNP(typeState, selectedProvider)
        },
        onSecondSelect = { confirmState = !confirmState },
        introText = stringResource(
            when (typeState) {
                // The intro text is chosen the same way, from the type and state.isValid.
                PREPAID -> if (state.isValid) R.string.mnp_auftragspreview_intro_mnp_prepaid_valid
                else R.string.mnp_auftragspreview_intro_mnp_prepaid
                POSTPAID -> if (state.isValid) R.string.mnp_auftragspreview_intro_mnp_postpaid_valid
                else R.string.mnp_auftragspreview_intro_mnp_postpaid
            }
        ),
        contractType = typeState
    )
}

/**
 * Renders only what it is given and holds no state, so every change goes back out through the
 * callbacks. The Boolean passed to onThirdClick and onSecondSelect is ignored by
 * MNPNewContractScreen, which flips its own value instead.
 */
@Composable
private fun MNPNewContractScreenContent(
    contractTypes: List<MNPContractType>,
    errorMessage: String?,
    authorizationText: String,
    advancedState: Boolean,
    isBusy: Boolean,
    isValid: Boolean,
    confirmState: Boolean,
    onTypeSelected: (MNPContractType) -> Unit,
    onNextClick: () -> Unit,
    onThirdClick: (Boolean) -> Unit,
    onFirstClick: () -> Unit,
    onSecondSelect: (Boolean) -> Unit,
    introText: String,
    contractType: MNPContractType
) {
    // The top bar gets the padding values that ScreenTemplate hands to its topBar lambda.
    ScreenTemplate(topBar = {
        TopBar(
            paddingValues = it,
        )
    }, content = {
        ButtonSwitch(
            enabled = !isBusy,
            items = contractTypes,
            selected = contractType,
            onSelectionChange = onTypeSelected,
            labelRes = {
                when (it) {
                    // Like the other when expressions on the type, this mapping must name every
                    // MNPContractType constant.
                    POSTPAID -> R.string.mnp_new_contract_type_postpaid
                    PREPAID -> R.string.mnp_new_contract_type_prepaid
                }
            })
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The information switch is bound to confirmState.
            LabelSwitch(
                label = stringResource(R.string.mnp_auftragspreview_checkbox_information),
                checked = confirmState,
                onCheckedChange = onSecondSelect
            )
            // The authorization switch, whose text changes with type and validity, is bound to
            // advancedState.
            LabelSwitch(
                label = authorizationText,
                checked = advancedState,
                onCheckedChange = onThirdClick
            )
            // The preview button depends only on the busy flag, so it can be tapped before either
            // switch is on.
            TextButton(
                text = stringResource(R.string.mnp_auftragspreview_btn_auftragspreview),
                modifier = Modifier.fillMaxWidth(),
                enabled = !isBusy,
                onClick = onNextClick
            )
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            text = introText,
            style = MaterialTheme.typography.body1,
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                R.string.mnp_auftragspreview_btn_import_letztes
            ),
            isLoading = isBusy,
            enabled = isValid,
            onClick = onFirstClick
        )
        errorMessage?.let {
            // Shown only when errorMessage is not null. The same message also keeps the submit
            // button disabled through isValid.
            Errorbox(text = it)
        }
    })
}

/**
 * Shows the postpaid layout with an error, the information switch on and submit disabled.
 */
@Preview
@Composable
fun MNPNewContractScreenPreview() {
    AppTheme() {
        MNPNewContractScreenContent(
            contractTypes = MNPContractType.values().toList(),
            errorMessage = "Fehler aufgetreten",
            authorizationText = stringResource(R.string.mnp_auftragspreview_checkbox_authorization_postpaid),
            advancedState = false,
            isBusy = false,
            isValid = false,
            confirmState = true,
            onTypeSelected = {},
            onNextClick = {},
            onThirdClick = {},
            onFirstClick = {},
            onSecondSelect = {},
            introText = stringResource(R.string.mnp_auftragspreview_intro_mnp_postpaid),
            contractType = POSTPAID
        )
    }
}

/**
 * Shows the postpaid layout with an error and both switches off.
 */
@Preview
@Composable
fun MNPNewContractScreenErrorPreview() {
    AppTheme() {
        MNPNewContractScreenContent(
            contractTypes = MNPContractType.values().toList(),
            errorMessage = "Fehler aufgetreten",
            authorizationText = stringResource(R.string.mnp_auftragspreview_checkbox_authorization_postpaid),
            advancedState = false,
            isBusy = false,
            isValid = false,
            confirmState = false,
            onTypeSelected = {},
            onNextClick = {},
            onThirdClick = {},
            onFirstClick = {},
            onSecondSelect = {},
            introText = stringResource(R.string.mnp_auftragspreview_intro_mnp_postpaid),
            contractType = POSTPAID
        )
    }
}

/**
 * Shows the prepaid layout with no error and both switches on, so the submit button is enabled.
 */
@Preview
@Composable
fun MNPNewContractScreenActionEnabledPreview() {
    AppTheme() {
        MNPNewContractScreenContent(
            contractTypes = MNPContractType.values().toList(),
            errorMessage = null,
            authorizationText = stringResource(R.string.mnp_auftragspreview_checkbox_authorization_prepaid),
            advancedState = true,
            isBusy = false,
            isValid = true,
            confirmState = true,
            onTypeSelected = {},
            onNextClick = {},
            onThirdClick = {},
            onFirstClick = {},
            onSecondSelect = {},
            introText = stringResource(R.string.mnp_auftragspreview_intro_mnp_prepaid),
            contractType = PREPAID
        )
    }
}
