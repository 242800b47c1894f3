/*
 * Builds a debug menu for this app. DebugScreen reads flows from DebugMenuViewModel and state from
 * selector-based helpers, starts coroutines that run once, and passes everything as plain values
 * and callbacks to DebugScreenContent, which only draws. Taps on the content call back into the
 * view model, navigation, the clipboard or the three patch states. New values from the view model
 * then reach the screen again through collectAsState and cause recomposition. Copying to the
 * clipboard always shows a short Toast as confirmation.
 */
package de.elnonix.flex.views.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.toSize
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.Destination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun DebugScreen() {
    // Taken from the composition local, so this screen must be composed under a provider of
    // LocalNavigationAccess. It is used here for the network log and passed down for the back
    // button.
    val access = LocalNavigationAccess.current
    // Resolved through Koin and kept by the current ViewModelStoreOwner, so recomposition reuses
    // the same instance.
    val viewModel: DebugMenuViewModel = koinViewModel()
    // Each collectAsState turns a flow into Compose state, so every new emission recomposes this
    // function with the new value.
    val uiState by viewModel.uiState.collectAsState()
    val environment by viewModel.environment.collectAsState()
    val appSignature by viewModel.appSignature.collectAsState()
    val userAuthenticated by viewModel.userAuthenticated.collectAsState()
    val canSwitchEnv by viewModel.canSwitchEnvironment.collectAsState()
    // A plain flow needs a starting value: false is shown until observeTeaserRefresh() first
    // emits.
    val observeTeaserRefresh by viewModel.observeTeaserRefresh().collectAsState(false)
    val graceActivated by viewModel.shouldSkipAvailabilityCheck.collectAsState()
    // Three different helpers (local, customer and app state) each read one value through a
    // selector. They do not share one source.
    val hasVoucher by rememberLocalState(HasVoucherSelector)
    val customerId by rememberCustomerState(CustomerIdSelector)
    val customerEmail by rememberAppState(CustomerEmailSelector)

    // Declared with var, so the assignments in the change lambdas below write back through
    // whatever holder rememberEnableAppStatePatch returns.
    var hasActivationDeniedPatch by rememberEnableAppStatePatch(ActivationDeniedPatchProvider)
    var hasActivationFeeFailedPatch by rememberEnableAppStatePatch(ActivationFeeFailedPatchProvider)
    var hasPaymentMethodFailedPatch by rememberEnableAppStatePatch(PaymentMethodFailedPatchProvider)
    val context = LocalContext.current


    // The Unit key means this coroutine starts once and is not restarted on recomposition. collect
    // suspends for as long as the screen stays composed, copying each emitted ICCID's value under
    // the label "ICCID".
    LaunchedEffect(Unit) {
        viewModel.copiedIccid.collect { iccid ->
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("ICCID", iccid.value))
            Toast.makeText(context, "ICCID copied", Toast.LENGTH_SHORT).show()
        }
    }
    // Each helper gets its own LaunchedEffect. If they shared one block they would run in order in
    // one coroutine, and a helper that never returns would block the next.
    LaunchedEffect(Unit) {
        shareDatabaseExport(viewModel, context)
    }
    LaunchedEffect(Unit) {
        goBackOnVoucherAdded(viewModel, access)
    }

    // This also runs once per entry into composition. It is cancelled when DebugScreen leaves the
    // composition.
    LaunchedEffect(Unit) {
        loadAppSignatureOnStart(viewModel, context)
    }

    // appFlavor is the first AppFlavor whose flavor equals "flex". If no entry matches, it falls
    // back to AppFlavor.Undefined. onClearDbAction clears first and then refreshes the customer,
    // in that order. onToggleVoucherAction ignores the switch's new value and decides from
    // hasVoucher at the last recomposition: with true it calls removeVoucher, with false it calls
    // addLteVoucher.
    DebugScreenContent(
        appSignature = appSignature,
        appVersion = viewModel.appVersion,
        canSwitchEnv = canSwitchEnv,
        customerId = customerId,
        customerEmail = customerEmail,
        error = uiState.error?.message,
        hasVoucher = hasVoucher,
        isFetchingIccid = uiState.isFetchingICCID,
        observeTeaserRefresh = observeTeaserRefresh,
        userAuthenticated = userAuthenticated,
        navigation = access,
        graceActivated = graceActivated,
        environment = environment,
        appFlavor = AppFlavor.values().firstOrNull { "flex" == it.flavor } ?: AppFlavor.Undefined,
        hasActivationDeniedPatch = hasActivationDeniedPatch,
        onHasActivationDeniedPatchChange = { hasActivationDeniedPatch = it },
        hasActivationFeeFailedPatch = hasActivationFeeFailedPatch,
        onHasActivationFeeFailedPatchChange = { hasActivationFeeFailedPatch = it },
        hasPaymentMethodFailedPatch = hasPaymentMethodFailedPatch,
        onHasPaymentMethodFailedPatchChange = { hasPaymentMethodFailedPatch = it },
        onActivateGracePeriod = { viewModel.skipAvailabilityCheck(it) },
        onCopyCustomerIdAction = {
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("Customer ID", customerId))
            Toast.makeText(context, "Customer ID copied", Toast.LENGTH_SHORT).show()
        },
        onClearDbAction = {
            viewModel.clearDatabase()
            viewModel.refreshCustomer()
        },
        onLogoutAction = { viewModel.logout() },
        onViewNetworkLogAction = { access.navigate(Destination.NetworkDebugLog) },
        onDeleteCustomerAction = { viewModel.deleteAccount() },
        onClearSharedPrefsAction = { viewModel.clearDatabase() },
        onSaveFreeIccidAction = { viewModel.copyFreeIccid() },
        onToggleVoucherAction = { if (hasVoucher) viewModel.removeVoucher() else viewModel.addLteVoucher() },
        onEnvironmentSelected = { viewModel.setEnvironment(it) },
        onCopyAppSignatureAction = {
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("App Signature", appSignature))
            Toast.makeText(context, "App signature copied", Toast.LENGTH_SHORT).show()
        }
    )
}

/**
 * Takes no view model. All data comes in as parameters and every action goes out through a
 * callback, so this composable holds only UI state: the measured field size, the menu flag and the
 * scroll position.
 */
@Composable
private fun DebugScreenContent(
    appSignature: String?,
    appVersion: String,
    canSwitchEnv: Boolean,
    customerId: String?,
    customerEmail: String?,
    error: String?,
    hasVoucher: Boolean,
    isFetchingIccid: Boolean,
    observeTeaserRefresh: Boolean,
    userAuthenticated: Boolean,
    navigation: NavigationAccess,
    graceActivated: Boolean,
    hasActivationDeniedPatch: Boolean,
    onHasActivationDeniedPatchChange: (Boolean) -> Unit,
    hasActivationFeeFailedPatch: Boolean,
    onHasActivationFeeFailedPatchChange: (Boolean) -> Unit,
    hasPaymentMethodFailedPatch: Boolean,
    onHasPaymentMethodFailedPatchChange: (Boolean) -> Unit,
    onActivateGracePeriod: (Boolean) -> Unit,
    onCopyCustomerIdAction: () -> Unit,
    onClearDbAction: () -> Unit,
    onLogoutAction: () -> Unit,
    onViewNetworkLogAction: () -> Unit,
    onDeleteCustomerAction: () -> Unit,
    onClearSharedPrefsAction: () -> Unit,
    onSaveFreeIccidAction: () -> Unit,
    onToggleVoucherAction: () -> Unit,
    onEnvironmentSelected: (APIEnvironment) -> Unit,
    onCopyAppSignatureAction: () -> Unit,
    environment: APIEnvironment,
    appFlavor: AppFlavor
) {
    val appDimens = localAppDimens.current
    // Remembered so the enum array is copied into a list once, not on every recomposition.
    val environments: List<APIEnvironment> = remember { APIEnvironment.values().toList() }

    // Holds the environment field's measured size in pixels. It stays Size.Zero until the first
    // layout pass sets it.
    val textSize = remember { mutableStateOf(Size.Zero) }
    // Holds whether the environment DropdownMenu is open. The overlay click sets it to true, and
    // dismissing the menu or picking an item sets it to false.
    val scrolledToTop = remember { mutableStateOf(false) }
    val verticalScroll = rememberScrollState()

    // bring a new error message into view
    LaunchedEffect(error) {
        // The error Text is the first child of the scrolling column, so scrolling to 0 shows it.
        // The effect restarts only when the message changes, and null skips the scroll.
        if (error != null) verticalScroll.scrollTo(0)
    }

    // The scrolling column goes into bottomContent, and the app bar with back and delete actions
    // goes into topBar.
    ScreenTemplate(
        backgroundColor = MaterialTheme.colors.background,
        bottomContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(verticalScroll)
                    .padding(appDimens.spacingSmall),
                verticalArrangement = Arrangement.spacedBy(appDimens.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown only while an error message exists, so the rows below move down by its
                // height.
                if (error != null) Text(error)

                Text(text = "Flavor: $appFlavor")
                Text(text = "App version: $appVersion")

                // Shows "Not set" when the signature is null. A tap hands the raw value to
                // onCopyAppSignatureAction.
                Text(
                    text = "App Signature (Playstore): ${appSignature ?: "Not set"}",
                    modifier = Modifier.clickable(onClick = onCopyAppSignatureAction)
                )

                // Customer details appear only after login. A null id or email prints as the text
                // "null" through the string template.
                if (userAuthenticated) {
                    Text(
                        text = "Customer ID: $customerId",
                        modifier = Modifier.clickable(onClick = onCopyCustomerIdAction)
                    )
                    Text(text = "E-mail: $customerEmail")
                }

                Button(onClick = onClearDbAction) { Text("Clear database") }
                // Disabled when logged out, so onLogoutAction cannot fire without a user.
                Button(onClick = onLogoutAction, enabled = userAuthenticated) { Text("Logout") }
                Button(onClick = onViewNetworkLogAction) { Text("View Network Logs") }
                Button(onClick = onClearSharedPrefsAction) { Text("Clear Shared Prefs") }
                // Disabled while an ICCID fetch is running, which stops a second request from
                // starting before the first one ends.
                Button(onClick = onSaveFreeIccidAction, enabled = !isFetchingIccid) {
                    Text("Save free ICCID (for debug purposes)")
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Has voucher")
                    // The checked argument is dropped. The toggle callback picks add or remove
                    // from hasVoucher itself.
                    Switch(checked = hasVoucher, onCheckedChange = { onToggleVoucherAction() })
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Grace period activated")
                    // Unlike the voucher switch, this passes the new checked value straight to
                    // onActivateGracePeriod.
                    Switch(checked = graceActivated, onCheckedChange = onActivateGracePeriod)
                }

                // These three switches write the patch states held in DebugScreen through their
                // change callbacks.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Activation denied patch")
                    Switch(checked = hasActivationDeniedPatch, onCheckedChange = onHasActivationDeniedPatchChange)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Activation fee failed patch")
                    Switch(checked = hasActivationFeeFailedPatch, onCheckedChange = onHasActivationFeeFailedPatchChange)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Payment method failed patch")
                    Switch(checked = hasPaymentMethodFailedPatch, onCheckedChange = onHasPaymentMethodFailedPatchChange)
                }

                Text(text = "observe teaser refresh: $observeTeaserRefresh")

                // type of environment (local, staging, production)
                Box {
                    // The field is read-only with a no-op onValueChange, so it only shows
                    // environment.name. onGloballyPositioned records its size for the menu width.
                    OutlinedTextField(
                        value = environment.name,
                        onValueChange = {},
                        readOnly = true,
                        enabled = canSwitchEnv,
                        label = { Text("Environment") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { textSize.value = it.size.toSize() }
                    )
                    // The text field takes its taps itself, so the click lies over it.
                    Box(Modifier.matchParentSize().clickable(enabled = canSwitchEnv) { scrolledToTop.value = true })
                    // The menu width matches the measured field width, converted from pixels to
                    // dp. For example, 1080 px at a density of 2.625 gives about 411 dp. Before
                    // the first layout the width is 0 dp.
                    DropdownMenu(
                        expanded = scrolledToTop.value,
                        onDismissRequest = { scrolledToTop.value = false },
                        modifier = Modifier.width(with(LocalDensity.current) { textSize.value.width.toDp() })
                    ) {
                        // Every item reports its environment and then closes the menu. Without the
                        // reset the menu would stay open after a pick.
                        environments.forEach { env ->
                            DropdownMenuItem(onClick = {
                                onEnvironmentSelected(env)
                                scrolledToTop.value = false
                            }) {
                                Text(env.name)
                            }
                        }
                    }
                }
            }
        },
        topBar = {
            TopAppBar(
                title = { Text("Debugging Menu") },
                navigationIcon = {
                    IconButton(onClick = { navigation.goBack() }) {
                        // The back arrow calls navigation.goBack() directly and does not go
                        // through a callback parameter.
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(onClick = onDeleteCustomerAction) { Text("Delete customer") }
                }
            )
        }
    )
}
