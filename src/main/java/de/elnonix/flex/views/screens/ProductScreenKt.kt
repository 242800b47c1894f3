/*
 * Builds the product overview screen: ProductScreen gathers loading and error state from
 * ProductViewModel, reads display flags and values through customer and app state selectors, and
 * turns each action into a navigation lambda. It passes all of these to the stateless
 * ProductScreenContent, which lays them out in a ScreenTemplate with a fading background, the
 * sections in the bottom slot and a spinner in the middle slot. The only ordering rule is that
 * refresh is launched once when the screen first enters composition, and the title doubles as a
 * way to trigger it again.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.canOrderReplacementSIM
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ProductViewModel
import de.elnonix.flex.viewmodels.main_app.termLengthLabel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProductScreen() {
    // The navigation access comes from a composition local, and every action lambda below uses it
    // to start a flow at one destination with a null second argument.
    val flowAccess = LocalNavigationAccess.current
    // Koin supplies the view model, so its state and any refresh in progress survive
    // recompositions of this screen.
    val viewModel = koinViewModel<ProductViewModel>()
    // collectAsState recomposes this function on each new state emission, so isLoading and the
    // error title always match the latest view model state.
    val state by viewModel.state.collectAsState()
    // The ProductScreen* selectors decide which sections show and what they display.
    val showNumber by rememberCustomerState(ProductScreenShowNumber)
    // The temporary number flag and mnpNumber belong together and feed the second NumberSection,
    // which can be shown alongside the regular number.
    val showTempNumber by rememberCustomerState(ProductScreenShowTempNumber)
    val showContractDetails by rememberCustomerState(ProductScreenShowContractDetails)
    // Change tariff and terminate visibility, like the replacement SIM flag and contract duration,
    // are read through rememberAppState rather than the customer selectors.
    val showChangeTariff by rememberAppState(ProductScreenShowChangeTariff)
    val showPUK by rememberCustomerState(ProductScreenShowPuk)
    val showTerminate by rememberAppState(ProductScreenShowTerminate)
    val showSIMLock by rememberCustomerState(ProductScreenShowSimLock)
    // This selector is a lambda run with the app state as receiver, reading its
    // canOrderReplacementSIM extension.
    val canOrderReplacementSIM by rememberAppState { this.canOrderReplacementSIM }
    val isCancelled by rememberCustomerState(ProductScreenIsCancelled)
    // Both cancellation dates are nullable here and become empty strings before reaching
    // ContentScreen.
    val formattedCancellationDate by rememberCustomerState(ProductScreenFormattedCancellationDate)
    val formattedLastCancellationDate by rememberCustomerState(ProductScreenFormattedLastCancellationDate)
    val contractDuration by rememberAppState {
        // The product's policy always has a term length, so contractDuration always has a label.
        product.policy.termLength.termLengthLabel()
    }
    // Only the price's formattedValue is used further down, and a null price turns into an empty
    // payment string.
    val price by rememberCustomerState(ProductScreenPrice)
    val tariffVolume by rememberCustomerState(ProductScreenTariffVolume)
    val phoneNumber by rememberCustomerState(ProductScreenPhoneNumber)
    val mnpNumber by rememberCustomerState(ProductScreenMnpNumber)
    // Registers this screen for tracking under the name product.
    TrackScreen(ScreenName("product"))
    // LaunchedEffect keyed on Unit runs once when the screen enters composition, not on each
    // recomposition, so refresh fires again only if the screen leaves and comes back.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // VM state
    val title = state.error?.message
    // Clicking the header title calls refresh again rather than navigating back, despite the
    // onBackClick name.
    ProductScreenContent(
        isLoading = state.isLoading,
        title = title,
        onBackClick = { viewModel.refresh() },
        showNumber = showNumber,
        phoneNumber = phoneNumber,
        showTempNumber = showTempNumber,
        mnpNumber = mnpNumber,
        showContractDetails = showContractDetails,
        onContractDetailsClick = { flowAccess.startFlowAt(FlexDestination.ContractDetails, null) },
        tariffVolume = tariffVolume,
        price = price,
        contractDuration = contractDuration,
        isCancelled = isCancelled,
        formattedCancellationDate = formattedCancellationDate,
        formattedLastCancellationDate = formattedLastCancellationDate,
        showChangeTariff = showChangeTariff,
        canOrderReplacementSIM = canOrderReplacementSIM,
        onChangeTariffClick = { flowAccess.startFlowAt(FlexDestination.ChangeTariff, null) },
        showSIMLock = showSIMLock,
        onSIMLockClick = { flowAccess.startFlowAt(FlexDestination.SIMLock, null) },
        showPUK = showPUK,
        onPUKClick = { flowAccess.startFlowAt(FlexDestination.PUK, null) },
        showTerminate = showTerminate,
        onTerminateClick = { flowAccess.startFlowAt(FlexDestination.Terminate, null) },
        onOrderReplacementSIMClick = { flowAccess.startFlowAt(FlexDestination.OrderReplacementSIM, null) }
    )
}

/**
 * Stateless layout: apart from the fade flag, everything comes in as parameters, and each optional
 * section is drawn only when its show flag is true.
 */
@Composable
private fun ProductScreenContent(
    isLoading: Boolean,
    title: String?,
    onBackClick: () -> Unit,
    showNumber: Boolean,
    phoneNumber: PhoneNumber?,
    showTempNumber: Boolean,
    mnpNumber: PhoneNumber?,
    showContractDetails: Boolean,
    onContractDetailsClick: () -> Unit,
    tariffVolume: String?,
    price: Price?,
    contractDuration: String,
    isCancelled: Boolean,
    formattedCancellationDate: String?,
    formattedLastCancellationDate: String?,
    showChangeTariff: Boolean,
    canOrderReplacementSIM: Boolean,
    onChangeTariffClick: () -> Unit,
    showSIMLock: Boolean,
    onSIMLockClick: () -> Unit,
    showPUK: Boolean,
    onPUKClick: () -> Unit,
    showTerminate: Boolean,
    onTerminateClick: () -> Unit,
    onOrderReplacementSIMClick: () -> Unit
) {
    // The flag starts false and is remembered across recompositions, so the fade effect is first
    // composed with isVisible false and only later receives true.
    val contentVisible = remember { mutableStateOf(false) }
    // ScreenTemplate gets three slots: a decorative background, the bottom content that receives
    // the template's padding, and a middle slot for the spinner.
    ScreenTemplate(
        backgroundContent = {
            // Fade the decoration in once the screen has been entered
            LaunchedEffect(Unit) {
                // Setting the flag inside the effect rather than during composition ensures the
                // first frame is drawn with false, which gives the one-second fade a change to
                // animate.
                contentVisible.value = true
            }
            AnimatedFadeInEffect(
                modifier = Modifier.fillMaxSize(),
                isVisible = contentVisible.value,
                duration = 1000,
                background = {
                    Image(
                        modifier = it.fillMaxSize(),
                        painter = painterResource(R.drawable.tari_deco_border),
                        contentDescription = "Background",
                        contentScale = ContentScale.Crop
                    )
                })
        },
        bottomContent = { padding ->
            ContentScreen(
                padding = padding,
                isLoading = isLoading,
                header = {
                    HeaderView(
                        title = title,
                        isTitleClickable = true,
                        onClick = onBackClick,
                        trailingIcon = IconImage(R.drawable.ic_help_circle, "help"),
                        trailingIconClick = {}
                    )
                },
                numberSection = {
                    if (showNumber) {
                        // The regular number section is passed phoneNumber as is, even when it is
                        // null.
                        NumberSection(
                            modifier = Modifier
                                .padding(24.dp)
                                .fillMaxWidth(),
                            phoneNumber = phoneNumber
                        )
                    }
                    if (showTempNumber) {
                        // The second section is marked temporary and shows mnpNumber, so a
                        // customer can see both numbers when both flags are true.
                        NumberSection(
                            modifier = Modifier
                                .padding(24.dp)
                                .fillMaxWidth(),
                            isTemp = true,
                            phoneNumber = mnpNumber
                        )
                    }
                },
                contractDetailSection = {
                    if (showContractDetails) {
                        // The card uses the surface color at 70 percent opacity with 8 dp rounded
                        // corners; for example, a null tariffVolume and a null price produce a
                        // card with tariff "" and payment "" next to the contract duration.
                        ContractDetailsSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.surface.copy(alpha = 0.7f), RoundedCornerShape(8.dp)),
                            tariffDetails = TariffDetailsData(
                                tariff = tariffVolume.orEmpty(),
                                payment = price?.formattedValue.orEmpty(),
                                duration = contractDuration
                            ),
                            onClick = onContractDetailsClick
                        )
                    }
                },
                isCancelled = isCancelled,
                formattedCancellationDate = formattedCancellationDate.orEmpty(),
                canOrderReplacementSIM = canOrderReplacementSIM,
                formattedLastCancellationDate = formattedLastCancellationDate.orEmpty(),
                showChangeTariff = showChangeTariff,
                onChangeTariffClick = onChangeTariffClick,
                showSIMLock = showSIMLock,
                onSIMLockClick = onSIMLockClick,
                onOrderReplacementSIMClick = onOrderReplacementSIMClick,
                showPUK = showPUK,
                onPUKClick = onPUKClick,
                showTerminate = showTerminate,
                onTerminateClick = onTerminateClick
            )
        },
        middleContent = {
            if (isLoading) {
                // The spinner appears in the middle slot only while isLoading is true, while
                // ContentScreen also receives isLoading for its own handling.
                CircularProgressIndicator()
            }
        }
    )
}
