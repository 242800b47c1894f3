/*
 * Builds the debug menu as a column content lambda: the class holds every value to show and every
 * callback to fire, and invoke emits the controls in a fixed top-to-bottom order with dividers
 * between groups. Data flows one way. Shown values arrive through constructor fields, and user
 * actions leave only through the callback fields. The exceptions are menuExpanded and buttonSize,
 * which are caller-owned MutableState holders written here. The environment dropdown relies on
 * both: the button stores its measured size and toggles the flag, and the menu reads them back
 * when it recomposes.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.toSize
import de.elnonix.flex.compose.theme.Dimensions
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor

internal class DebugScreenContentLambda(
    private val notice: String?,
    private val environmentEnabled: Boolean,
    private val onNetworkLogClick: () -> Unit,
    private val dimensions: Dimensions,
    private val loggedIn: Boolean,
    private val onLogoutClick: () -> Unit,
    private val onClearDatabaseClick: () -> Unit,
    private val onRefreshCustomerClick: () -> Unit,
    private val flavor: AppFlavor,
    private val onRefreshTeaserClick: () -> Unit,
    private val teaserEnabled: Boolean,
    private val onCopyIccidClick: () -> Unit,
    private val iccidEnabled: Boolean,
    private val voucherEnabled: Boolean,
    private val onRemoveVoucherClick: () -> Unit,
    private val skipAvailabilityCheck: Boolean,
    private val onSkipAvailabilityChange: (Boolean) -> Unit,
    private val fakeBlocklistError: Boolean,
    private val onFakeBlocklistErrorChange: (Boolean) -> Unit,
    private val fakeActivationFeeError: Boolean,
    private val onFakeActivationFeeErrorChange: (Boolean) -> Unit,
    private val fakePaymentMethodError: Boolean,
    private val onFakePaymentMethodErrorChange: (Boolean) -> Unit,
    private val versionName: String,
    private val environment: APIEnvironment,
    private val menuExpanded: MutableState<Boolean>,
    private val buttonSize: MutableState<Size>,
    private val environments: List<APIEnvironment>,
    private val onEnvironmentSelected: (APIEnvironment) -> Unit,
    private val currentCustomer: String?,
    private val onForceDeleteClick: () -> Unit,
    private val customerId: String?,
    private val onCustomerIdClick: () -> Unit,
    private val appSignatureHash: String?,
    private val onAppSignatureClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    // The scope parameter is never read; every child is emitted into whatever layout invokes this
    // lambda, in the order written below.
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null notice drops the banner completely rather than showing an empty button.
        if (notice != null) {
            de.elnonix.flex.compose.components.DebugMenuButton(
                text = notice,
                color = androidx.compose.ui.graphics.Color.e(),
                backgroundColor = androidx.compose.ui.graphics.Color.e(),
            )
        }
        // The same pattern repeats for several sections: a label with spacingTiny bottom padding
        // over a DebugMenuButton that shows the value; here clickable = false makes the version
        // display-only.
        androidx.compose.foundation.layout.Column {
            androidx.compose.material.Text(
                text = "Version",
                fontWeight = androidx.compose.ui.text.font.FontWeight.f(),
                modifier = Modifier.padding(bottom = dimensions.spacingTiny),
            )
            de.elnonix.flex.compose.components.DebugMenuButton(
                text = versionName,
                color = androidx.compose.ui.graphics.Color.c(),
                clickable = false,
            )
        }
        androidx.compose.foundation.layout.Column {
            androidx.compose.material.Text(
                text = "Environment",
                fontWeight = androidx.compose.ui.text.font.FontWeight.f(),
                modifier = Modifier.padding(bottom = dimensions.spacingTiny),
            )
            // The Box gives the DropdownMenu the environment button as its anchor, so the menu
            // opens at the button's position.
            androidx.compose.foundation.layout.Box {
                // The icon resource switches with menuExpanded, so the button shows the open or
                // closed state on every recomposition.
                de.elnonix.flex.compose.components.DebugMenuButton(
                    enabled = environmentEnabled,
                    text = environment.label,
                    icon = painterResource(
                        id = if (menuExpanded.value) 2131230976 else 2131230975
                    ),
                    modifier = Modifier.onGloballyPositioned(
                        onGloballyPositioned = remember {
                            { coordinates: LayoutCoordinates -> buttonSize.value = coordinates.size.toSize() }
                        }
                    ),
                    onClick = remember { { menuExpanded.value = !menuExpanded.value } },
                )
                // buttonSize holds pixels, so it is converted with the current density; for
                // example 720 px at density 2.0 becomes 360 dp. Until the button's first layout,
                // the width is whatever the caller stored initially. Every environment is listed,
                // the current one included. Each item reports its choice before it clears
                // menuExpanded, and picking the active environment still calls
                // onEnvironmentSelected.
                androidx.compose.material.DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = remember { { menuExpanded.value = false } },
                    // Match the menu width to the measured width of the environment button.
                    modifier = Modifier.width(
                        with(LocalDensity.current) { buttonSize.value.width.toDp() }
                    ),
                    content = {
                        environments.forEach { item ->
                            androidx.compose.material.DropdownMenuItem(
                                onClick = {
                                    onEnvironmentSelected(item)
                                    menuExpanded.value = false
                                },
                            ) {
                                // The item shows only the environment's label; no marker separates
                                // the active entry from the others.
                                androidx.compose.material.Text(text = item.label)
                            }
                        }
                    },
                )
            }
        }
        // The explanatory string appears only when environment switching is disabled, directly
        // below the disabled button.
        if (!environmentEnabled) {
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(2131886303),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        // No enabled argument is passed, so the network log stays available whether or not anyone
        // is logged in.
        de.elnonix.flex.compose.components.DebugMenuButton(
            text = "Network Log",
            icon = painterResource(2131231056),
            onClick = onNetworkLogClick,
        )
        // Each Divider adds spacingMedium above and below, separating the menu into groups.
        androidx.compose.material.Divider(
            modifier = Modifier.padding(vertical = dimensions.spacingMedium),
        )
        // Logout is disabled when loggedIn is false, so onLogoutClick cannot fire without a
        // session.
        de.elnonix.flex.compose.components.DebugMenuButton(
            enabled = loggedIn,
            text = "Logout",
            icon = painterResource(2131231022),
            onClick = onLogoutClick,
        )
        androidx.compose.foundation.layout.Column {
            androidx.compose.material.Text(
                text = "Force-Delete User",
                fontWeight = androidx.compose.ui.text.font.FontWeight.f(),
                modifier = Modifier.padding(bottom = dimensions.spacingTiny),
            )
            // enabled follows loggedIn alone and is independent of whether currentCustomer is
            // null; a null value only changes the text to the fallback.
            de.elnonix.flex.compose.components.DebugMenuButton(
                enabled = loggedIn,
                text = currentCustomer ?: "No current customer",
                color = androidx.compose.ui.graphics.Color.c(),
                icon = painterResource(2131231042),
                onClick = onForceDeleteClick,
            )
        }
        androidx.compose.material.Divider(
            modifier = Modifier.padding(vertical = dimensions.spacingMedium),
        )
        androidx.compose.foundation.layout.Column {
            androidx.compose.material.Text(
                text = "CustomerID",
                fontWeight = androidx.compose.ui.text.font.FontWeight.f(),
                modifier = Modifier.padding(bottom = dimensions.spacingTiny),
            )
            // A null customerId both disables the button and shows the fallback text, so
            // onCustomerIdClick only fires once an ID exists.
            de.elnonix.flex.compose.components.DebugMenuButton(
                enabled = customerId != null,
                text = customerId ?: "No Customer ID Yet",
                color = androidx.compose.ui.graphics.Color.c(),
                icon = painterResource(2131231001),
                onClick = onCustomerIdClick,
            )
        }
        // This explanatory string appears only for logged-in users, between the customer ID and
        // the database actions.
        if (loggedIn) {
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(2131886301),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        // With no enabled argument, Clear Database uses DebugMenuButton's default and does not
        // depend on login state.
        de.elnonix.flex.compose.components.DebugMenuButton(
            text = "Clear Database",
            icon = painterResource(2131231003),
            onClick = onClearDatabaseClick,
        )
        // Refreshing the customer needs a session, matching Logout.
        de.elnonix.flex.compose.components.DebugMenuButton(
            enabled = loggedIn,
            text = "Refresh Customer",
            icon = painterResource(2131231045),
            onClick = onRefreshCustomerClick,
        )
        // Shown only for the Internet flavor; teaserEnabled is passed to the loading parameter,
        // not to enabled.
        if (flavor == de.elnonix.flex.viewmodels.main_app.AppFlavor.Internet) {
            de.elnonix.flex.compose.components.DebugMenuButton(
                text = "Refresh Teaser",
                icon = painterResource(2131231045),
                onClick = onRefreshTeaserClick,
                loading = teaserEnabled,
            )
        }
        androidx.compose.material.Divider(
            modifier = Modifier.padding(vertical = dimensions.spacingMedium),
        )
        // Shown for every flavor; iccidEnabled likewise feeds loading rather than enabled.
        de.elnonix.flex.compose.components.DebugMenuButton(
            text = "Copy free ICCID",
            icon = painterResource(2131231001),
            onClick = onCopyIccidClick,
            loading = iccidEnabled,
        )
        // Local voucher removal is offered only for the Internet flavor and only while
        // voucherEnabled is true.
        if (flavor == de.elnonix.flex.viewmodels.main_app.AppFlavor.Internet) {
            de.elnonix.flex.compose.components.DebugMenuButton(
                enabled = voucherEnabled,
                text = "Remove Local Voucher",
                icon = painterResource(2131231003),
                onClick = onRemoveVoucherClick,
            )
        }
        // This divider is unconditional, so for other flavors it directly follows the ICCID
        // button.
        androidx.compose.material.Divider(
            modifier = Modifier.padding(vertical = dimensions.spacingMedium),
        )
        // The switch and its own divider share the flavor check, so other flavors do not get two
        // dividers in a row before the fake-error switches.
        if (flavor == de.elnonix.flex.viewmodels.main_app.AppFlavor.Internet) {
            de.elnonix.flex.compose.components.DebugLabelSwitch(
                label = "Skip availability check",
                checked = skipAvailabilityCheck,
                onCheckedChange = onSkipAvailabilityChange,
            )
            androidx.compose.material.Divider(
                modifier = Modifier.padding(vertical = dimensions.spacingMedium),
            )
        }
        // Each switch is controlled: checked comes from a val field, and a toggle only reports the
        // new value through its callback. The switch shows the change only when the caller
        // supplies a new instance carrying the updated boolean.
        de.elnonix.flex.compose.components.DebugLabelSwitch(
            label = "Fake blocklist error",
            checked = fakeBlocklistError,
            onCheckedChange = onFakeBlocklistErrorChange,
        )
        de.elnonix.flex.compose.components.DebugLabelSwitch(
            label = "Fake activation fee error",
            checked = fakeActivationFeeError,
            onCheckedChange = onFakeActivationFeeErrorChange,
        )
        de.elnonix.flex.compose.components.DebugLabelSwitch(
            label = "Fake payment method error",
            checked = fakePaymentMethodError,
            onCheckedChange = onFakePaymentMethodErrorChange,
        )
        // Closes the fault-injection group for every flavor before the signature section.
        androidx.compose.material.Divider(
            modifier = Modifier.padding(vertical = dimensions.spacingMedium),
        )
        androidx.compose.foundation.layout.Column {
            androidx.compose.material.Text(
                text = "App Signature Hash",
                fontWeight = androidx.compose.ui.text.font.FontWeight.f(),
                modifier = Modifier.padding(bottom = dimensions.spacingTiny),
            )
            // Follows the customer ID rule: a null hash disables the button and shows the fallback
            // text, so onAppSignatureClick only fires when a hash is present.
            de.elnonix.flex.compose.components.DebugMenuButton(
                enabled = appSignatureHash != null,
                text = appSignatureHash ?: "No App Signature found",
                color = androidx.compose.ui.graphics.Color.c(),
                icon = painterResource(2131231001),
                onClick = onAppSignatureClick,
            )
        }
    }
}
