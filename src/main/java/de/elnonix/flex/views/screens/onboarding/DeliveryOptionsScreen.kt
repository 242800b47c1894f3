/*
 * Shows the delivery choices for the current customer's order and passes the chosen provider to
 * the view model. DeliveryOptionsScreen does the wiring: it collects the view model state, reads
 * the delivery possibilities and the multiline address from customer state, and tracks the screen.
 * It then hands plain values and a callback to DeliveryOptionsScreenContent, which only renders. A
 * selection sends the provider's id value to selectDeliveryProvider, and any emission on the view
 * model's event flow finishes the navigation flow. Loading state disables only the single-option
 * save button, and a state error appears as an error box.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.HighlightedBackground
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.delivery
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.delivery.DeliveryOptionsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun DeliveryOptionsScreen() {
    val nav = LocalNavigationAccess.current
    val viewModel = koinViewModel<DeliveryOptionsViewModel>()
    // The state supplies the isLoading flag, which drives the save button's enabled state, and an
    // optional error whose message is shown under the address box.
    val state = viewModel.state.collectAsState()

    // A missing delivery or address gives null here, and the content treats null as having no
    // options.
    val deliveryPossibilities = rememberCustomerState { delivery?.address?.deliveryPossibilities }
    val deliveryAddress = rememberCustomerState { customer?.nameAndAddressMultiline }

    TrackScreen(screenName = ScreenName("shipping_options"))

    // Keyed on Unit, the collection starts once when the screen enters composition and runs until
    // it leaves. Every event finishes the flow, whatever its payload.
    LaunchedEffect(Unit) {
        viewModel.eventFlow
            .collect {
                nav.finishFlow()
            }
    }

    // The callback keeps only the provider's id value. While loading, only the save button is
    // disabled; the option tiles stay clickable.
    DeliveryOptionsScreenContent(
        deliveryProviders = deliveryPossibilities.value,
        deliveryInfo = deliveryAddress.value,
        infoMessage = state.value.error?.message,
        onSelect = {
            viewModel.selectDeliveryProvider(providerId = it.id.value)
        },
        enabled = !state.value.isLoading
    )
}

/**
 * Stateless rendering, so the preview can call it with fixed values and no view model.
 */
@Composable
internal fun DeliveryOptionsScreenContent(
    deliveryProviders: List<DeliveryProvider>?,
    deliveryInfo: String?,
    infoMessage: String?,
    onSelect: (DeliveryProvider) -> Unit,
    enabled: Boolean
) {
    // A null list counts as "not one option", so null gets the general headline and no save
    // button. With a single option, the save button below is the way forward.
    val onlyOneOption = deliveryProviders?.size == 1
    ScreenTemplate(
        topBar = { paddingValues ->
            TopBar(
                paddingValues = paddingValues,
                title = {}
            )
        },
        content = {
            ScreenHeader(
                titleResId = if (onlyOneOption) {
                    R.string.delivery_options_headline_one_option
                } else {
                    R.string.delivery_options_headline
                }
            )

            deliveryProviders?.forEach { provider ->
                when (provider.id) {
                    DeliveryProviderID.letter -> {
                        TextBoxButton(
                            text = provider.providerLabel,
                            subText = stringResource(R.string.delivery_option1_description),
                            leadingIconRes = R.drawable.bm_icon_mail_contained,
                            onClick = { onSelect(provider) }
                        )
                    }
                    // Missing deadline or earliest date values are replaced with empty strings, so
                    // the format string still gets two arguments. For example, with a null
                    // deadline and a set date, only the first placeholder is blank.
                    DeliveryProviderID.liefery -> {
                        TextBoxButton(
                            text = provider.providerLabel,
                            subText = stringResource(
                                R.string.delivery_option3_description,
                                provider.deadline?.toLocalizedTime() ?: "",
                                provider.earliestDeliveryDate?.toLocalizedString() ?: ""
                            ),
                            leadingIconRes = R.drawable.bm_icon_express,
                            onClick = { onSelect(provider) }
                        )
                    }
                    // Uses the same argument rules as the express option, but a different
                    // description string and icon.
                    DeliveryProviderID.packageDelivery -> {
                        TextBoxButton(
                            text = provider.providerLabel,
                            subText = stringResource(
                                R.string.delivery_option2_description,
                                provider.deadline?.toLocalizedTime() ?: "",
                                provider.earliestDeliveryDate?.toLocalizedString() ?: ""
                            ),
                            leadingIconRes = R.drawable.bm_icon_parcel,
                            onClick = { onSelect(provider) }
                        )
                    }
                }
            }

            HighlightedBackground(isClickable = false) {
                // Shows the address in a non-clickable highlighted box, with the title always
                // present.
                Column(
                    modifier = Modifier.padding(localAppDimens.current.spacingMedium),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = stringResource(R.string.delivery_options_address_title),
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold
                    )

                    // With no address, only the title is shown.
                    deliveryInfo?.let { text ->
                        Text(
                            text = text
                        )
                    }
                }
            }

            infoMessage?.let { message ->
                Errorbox(
                    text = message
                )
            }

            if (deliveryProviders?.size == 1) {
                // The size check lets first() be called on the smart-cast non-null list without
                // risk of an empty list. Tapping saves the one available provider through the same
                // onSelect path the tiles use.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.delivery_options_button_save),
                    onClick = { onSelect(deliveryProviders.first()) },
                    enabled = enabled
                )
            }
        }
    )
}

@Preview
@Composable
private fun DeliveryOptionsScreenPreview() {
    // With a null provider list, the preview shows the general headline, no option tiles, no
    // address text and no save button.
    AppTheme {
        DeliveryOptionsScreenContent(
            deliveryProviders = null,
            deliveryInfo = null,
            infoMessage = null,
            onSelect = {},
            enabled = true
        )
    }
}
