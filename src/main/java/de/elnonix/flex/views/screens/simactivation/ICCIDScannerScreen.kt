/*
 * Lets the user scan a SIM card's ICCID barcode and hands each scanned value to the activation
 * view model. The screen switches between a live scanner, a timeout dialog and an error dialog.
 * ICCIDScannerScreen owns the local scan state and reacts to the view model's state and activation
 * events. SimScanScreenContent only draws the mode that state names and reports the user's choices
 * back through callbacks. A successful activation records a tracking event and closes the whole
 * flow.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.BarCodeScannerView
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

@Composable
fun ICCIDScannerScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val tracking = remember { GlobalContext.get().get<AdjustTracker>() }
    val viewModel: SimActivationViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    // Starts in scanning mode. The type is nullable, but a null state matches no branch in the
    // content's when, so nothing is drawn below the top bar.
    var scanState by remember<MutableState<ICCIDScannerState?>> { mutableStateOf(ICCIDScannerState.BarCodeScan) }

    // Keyed on the error object, so it runs again only when the view model reports a different
    // error. An error whose message is null leaves the current mode unchanged.
    LaunchedEffect(state.error) {
        state.error?.message?.let { error ->
            scanState = ICCIDScannerState.Error(error)
        }
    }

    // Keyed on Unit, so collection starts once and lasts while the screen stays in composition.
    // Each emitted activation event is tracked before the flow is finished.
    LaunchedEffect(Unit) {
        viewModel.activationEvents.collect {
            tracking.trackEvent(AdjustTracker.AdjustTrackingEvent.SIM_ACTIVATED)
            navigationAccess.finishFlow()
        }
    }

    TrackScreen(screenName = ScreenName("iccid_scan"))

    // Restarts on every change of scanState. Entering scanning mode, including a retry from either
    // dialog, starts a fresh 10000 ms wait. Leaving that mode cancels the pending delay, so the
    // timeout dialog appears only after ten uninterrupted seconds of scanning.
    LaunchedEffect(key1 = scanState) {
        if(scanState == ICCIDScannerState.BarCodeScan) {
            delay(10000)
            scanState = ICCIDScannerState.CameraTimeRunOut
        }
    }

    // The loading indicator shows only while scanning, so it is hidden behind either dialog. Both
    // retry paths return to scanning and restart the timer. Cancelling the timeout opens manual
    // ICCID entry, while cancelling an error navigates back.
    SimScanScreenContent(
        isLoading = state.isLoading && scanState == ICCIDScannerState.BarCodeScan,
        onScan = { viewModel.validateAndUpdateIccid(Iccid(it)) },
        onRetry = { scanState = ICCIDScannerState.BarCodeScan },
        onDismiss = { navigationAccess.navigate(FlexDestination.ICCIDEntry) },
        onErrorRetry = { scanState = ICCIDScannerState.BarCodeScan },
        onErrorDismiss = { navigationAccess.goBack() },
        state = scanState
    )

}

@Composable
@Preview
private fun SimScanScreenPreview() {
    // Renders the scanning mode with no-op callbacks for the design preview.
    AppTheme {
        SimScanScreenContent(
            onScan = {},
            state = ICCIDScannerState.BarCodeScan,
            isLoading = false,
            onRetry = {},
            onDismiss = {},
            onErrorRetry = { },
            onErrorDismiss = {},
        )
    }
}

@Composable
private fun SimScanScreenContent(
    isLoading: Boolean,
    onScan: (String) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onErrorRetry: () -> Unit,
    onErrorDismiss: () -> Unit,
    state: ICCIDScannerState?,
) {
    ScreenTemplate(
        topBar = { padding ->
            TopBar(
                paddingValues = padding,
                isLoading = isLoading,
                title = { Text("Scanning SIM") }
            )
        },
        content = {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Exactly one mode is drawn at a time. States that match no branch, such as null,
                // leave the Box empty.
                when {
                    state == ICCIDScannerState.BarCodeScan -> BarCodeScannerView(onScan)

                    state == ICCIDScannerState.CameraTimeRunOut -> {
                        OkCancelDialog(
                            title = "Scanning SIM",
                            content = {},
                            okText = stringResource(R.string.GENERAL_retry),
                            onOkClick = onRetry,
                            onCancelClick = onDismiss,
                            cancelText = stringResource(R.string.GENERAL_cancel_sim),
                        )
                    }

                    // The view model's error message becomes the dialog title.
                    state is ICCIDScannerState.Error -> {
                        OkCancelDialog(
                            title = (state as ICCIDScannerState.Error).message,
                            content = {},
                            okText = stringResource(R.string.GENERAL_retry),
                            onOkClick = onErrorRetry,
                            onCancelClick = onErrorDismiss,
                            cancelText = stringResource(R.string.GENERAL_cancel_sim),
                        )
                    }
                }
            }
        },
    )
}
