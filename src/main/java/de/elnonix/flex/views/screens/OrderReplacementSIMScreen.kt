/*
 * Shows the replacement SIM order screen. OrderReplacementSIMScreen gets
 * OrderReplacementSimViewModel from Koin, maps its state flow to loading flags, error messages and
 * price, reads the customer's address and the revocation URL, and passes all of these with
 * navigation callbacks to the stateless OrderReplacementSimContent. On first composition it
 * requests the order fee and starts listening to the view model's events, and any event ends the
 * navigation flow. The content shows a spinner, a fee error with reload, or the full order form,
 * and three previews render those three states.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.TextButtonStyle as buttonTextStyle
import de.elnonix.flex.compose.theme.textSecondary
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.Price
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.OrderReplacementSimViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun OrderReplacementSIMScreen() {
    val navigationAccess = LocalNavigationAccess.current
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions keep
    // the same view model and its state.
    val viewModel = koinViewModel<OrderReplacementSimViewModel>()
    // collectAsState recomposes the screen on every new state emission, so the flags and messages
    // below always reflect the latest state.
    val state by viewModel.state.collectAsState()
    // Yields null when there is no customer, which hides the address card in the content.
    val nameAndAddress by rememberCustomerState { customer?.nameAndAddressMultiline }
    val revocationUrl by rememberConfig { legal.revocation }
    // A Unit key runs this effect once when the screen enters composition, not on recomposition;
    // later fee requests only come from onReload.
    LaunchedEffect(Unit) {
        viewModel.fetchOrderFee()
    }
    // Kept separate from the fee effect because collect suspends for as long as the screen is
    // shown. Each event ends the flow and the event value itself is ignored, and collecting stops
    // when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigationAccess.finishFlow()
        }
    }

    // The screen name string is passed through exactly as written.
    TrackScreen(ScreenName("replacment_sim_order"))
    // Errors are reduced to their message, so an error whose message is null reaches the content
    // as null and is handled as if there were no error. revocationUrl is read through its delegate
    // when the revocation link is tapped, so the lambda uses the current config value.
    OrderReplacementSimContent(
        isLoadingOrderFee = state.isLoadingOrderFee,
        isOrdering = state.isLoadingOrder,
        orderFeeError = state.orderFeeError?.message,
        orderError = state.orderError?.message,
        onReload = viewModel::fetchOrderFee,
        onEditAddress = {
            navigationAccess.startFlowAt(
                destination = FlexDestination.AddressPostalCode
            )
        },
        onOrder = viewModel::orderReplacementSim,
        onOpenRevocation = {
            navigationAccess.startFlowWithArgument(
                destination = FlexDestination.PdfFromUrl,
                argument = UrlDocument(
                    titleResId = R.string.title_revocation,
                    url = revocationUrl,
                    downloadAsBytes = false,
                    screenName = ScreenName("revocation")
                )
            )
        },
        onOpenFAQ = {
            navigationAccess.startFlowWithArgument(
                destination = FlexDestination.FaqForTag,
                argument = FAQTag.ersatzkarteTag
            )
        },
        onOpenLegal = {
            navigationAccess.startFlowAt(
                destination = FlexDestination.Legal
            )
        },
        price = state.orderFee,
        addressString = nameAndAddress
    )
}

/**
 * Takes only plain values and callbacks and holds no state, so the previews below can show any
 * state without a view model.
 */
@Composable
fun OrderReplacementSimContent(
    isLoadingOrderFee: Boolean,
    isOrdering: Boolean,
    orderFeeError: String?,
    orderError: String?,
    onReload: () -> Unit,
    onEditAddress: () -> Unit,
    onOrder: () -> Unit,
    onOpenRevocation: () -> Unit,
    onOpenFAQ: () -> Unit,
    onOpenLegal: () -> Unit,
    price: Price?,
    addressString: String?
) {
    // An empty topBar lambda leaves the template's top bar slot blank, and the header is drawn
    // inside the content.
    ScreenTemplate(
        topBar = { },
        content = {
        ScreenHeader(titleResId = R.string.replacementsim_title)
        if (isLoadingOrderFee) {
            CircularProgressIndicator()
        } else {
            // A fee error replaces the whole form, including the order button, so no order can
            // start without a fee. Tapping the box calls onReload.
            if (orderFeeError != null) {
                Infobox(text = orderFeeError, iconRes = R.drawable.ic_cross, onClick = onReload)
            } else {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
                ) {
                    // If the price is null and there is no error, the fee card is left out but the
                    // rest of the form and the order button still show.
                    if (price != null) {
                        Surface {
                            Column(Modifier
                                .padding(localAppDimens.current.spacingMedium)
                                .fillMaxSize()) {
                                Text(
                                    stringResource(id = R.string.replacementsim_info_fixedCharge_label),
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    stringResource(
                                        R.string.replacementsim_info_fixedCharge_value,
                                        price.formattedValue
                                    ),
                                    color = MaterialTheme.colors.textSecondary,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }
                    }
                    if (addressString != null) {
                        // A Button serves as a tappable card that opens address editing. It is
                        // disabled while an order runs, so the address cannot change during the
                        // request.
                        Button(enabled = !isOrdering, onClick = onEditAddress) {
                            Row(
                                Modifier.padding(localAppDimens.current.spacingMedium),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // weight(1f) gives the label and address the remaining row width,
                                // so the edit label stays at the right edge even when the address
                                // lines are long.
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        stringResource(id = R.string.replacementsim_info_address_label),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        addressString,
                                        color = MaterialTheme.colors.textSecondary,
                                        style = MaterialTheme.typography.body2
                                    )
                                }
                                Text(
                                    stringResource(id = R.string.main_edit),
                                    modifier = Modifier.align(Alignment.Top),
                                    color = MaterialTheme.colors.secondary,
                                    style = buttonTextStyle
                                )
                            }
                        }
                    }
                    // Disabled with an empty handler, so this SIM card item only borrows the
                    // button's card look and never reacts to taps.
                    Button(enabled = false, onClick = {}) {
                        // weight of the surrounding column
                        Column(Modifier
                            .weight(1f)
                            .padding(localAppDimens.current.spacingMedium)) {
                            Text(
                                stringResource(id = R.string.replacementsim_info_SIMCard_label),
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                stringResource(id = R.string.replacementsim_info_SIMCard_value),
                                color = MaterialTheme.colors.textSecondary,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
                // The processing time note sits below the info cards and above any order error and
                // the order button.
                Text(
                    stringResource(id = R.string.replacementsim_info_processing_time),
                    Modifier.align(Alignment.Start),
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.typography.body2
                )

                // The order error has no click action and stays visible until the state clears
                // orderError. Unlike a fee error, it does not hide the form, so the user can retry
                // the order.
                if (orderError != null) {
                    Infobox(text = orderError)
                }
                // isOrdering drives the button's loading display, and onOrder is the view model's
                // orderReplacementSim.
                PrimaryButton(
                    text = stringResource(id = R.string.replacementsim_button_label),
                    modifier = Modifier.fillMaxSize(),
                    onClick = onOrder,
                    isLoading = isOrdering
                )
                // The FAQ, revocation and legal links are each disabled while an order runs, so
                // the user cannot leave the screen mid-request through these controls.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SecondaryButton(
                        Modifier.fillMaxSize(),
                        enabled = !isOrdering,
                        text = stringResource(id = R.string.ersatzsim_button_faq),
                        onClick = onOpenFAQ
                    )
                    TextButton(
                        stringResource(id = R.string.title_revocation),
                        enabled = !isOrdering,
                        onClick = onOpenRevocation
                    )
                    TextButton(
                        stringResource(id = R.string.title_legal),
                        enabled = !isOrdering,
                        onClick = onOpenLegal
                    )
                }
            }
        }
    })
}

/**
 * Shows the loaded form with price, address and no errors.
 */
@Composable
@Preview
fun OrderReplacementSimPreview() = AppTheme {
    OrderReplacementSimContent(
        isLoadingOrderFee = false,
        isOrdering = false,
        orderFeeError = null,
        orderError = null,
        onReload = { },
        onEditAddress = { },
        onOrder = { },
        onOpenRevocation = { },
        onOpenFAQ = { },
        onOpenLegal = { },
        addressString = "Erika Beispiel\nBeispielweg 1\n12345 Beispielstadt",
        price = Price("19,95 €")
    )
}

/**
 * Price and address are set, but the loading branch runs first, so only the header and spinner
 * appear.
 */
@Composable
@Preview
fun OrderReplacementSimLoadingPreview() = AppTheme {
    OrderReplacementSimContent(
        isLoadingOrderFee = true,
        isOrdering = false,
        orderFeeError = null,
        orderError = null,
        onReload = { },
        onEditAddress = { },
        onOrder = { },
        onOpenRevocation = { },
        onOpenFAQ = { },
        onOpenLegal = { },
        addressString = "Erika Beispiel\nBeispielweg 1\n12345 Beispielstadt",
        price = Price("19,95 €")
    )
}

/**
 * The fee error branch hides the form, so the price and address given here never appear and the
 * preview shows only the error box.
 */
@Composable
@Preview
fun OrderReplacementSimLoadingErrorPreview() = AppTheme {
    OrderReplacementSimContent(
        isLoadingOrderFee = false,
        isOrdering = false,
        orderFeeError = "Abrechnungsdaten konnten nicht geladen werden",
        orderError = null,
        onReload = { },
        onEditAddress = { },
        onOrder = { },
        onOpenRevocation = { },
        onOpenFAQ = { },
        onOpenLegal = { },
        addressString = "Erika Beispiel\nBeispielweg 1\n12345 Beispielstadt",
        price = Price("19,95 €")
    )
}
