/*
 * Renders the debug settings as rows that show a value, reflect a flag or forward a click to a
 * caller-supplied callback. All state arrives through parameters. Apart from the two environment
 * MutableState holders, nothing is written here. A row click either calls a () -> Unit handler as
 * given, or negates the current flag and passes the result to a (Boolean) -> Unit handler. One
 * spacingMedium value from the given Dimensions sets the side and bottom padding, the row gaps and
 * the trailing spacer.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.theme.Dimensions
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor

// Body of the debug screen template: a draggable, scrollable column with the debug settings.
@Composable
internal fun BoxScope.DebugScreenContent2(
    paddingValues: PaddingValues,
    dimens: Dimensions,
    scrollState: ScrollState,
    buildTime: String,
    isProduction: Boolean,
    onBuildInfoClick: () -> Unit,
    onDebugWebViewInterception: Boolean,
    onChangeDebugWebViewInterception: () -> Unit,
    onChangeGettingTutorialIncidentalInfo: () -> Unit,
    onChangeGettingRecoverModal: () -> Unit,
    appFlavor: AppFlavor,
    onAddonsFromDiskDownload: () -> Unit,
    onDemoMode: Boolean,
    onChangeDemMode: () -> Unit,
    onDraxTransfersEnabled: Boolean,
    onDraxTransfersReliable: Boolean,
    onChangeDraxTransfersReliable: () -> Unit,
    onDraxPaymentsEnabled: Boolean,
    onChangeDraxPaymentsEnabled: (Boolean) -> Unit,
    onForceShowingDraxCompletionScreen: Boolean,
    onChangeForceShowingDraxCompletionScreen: (Boolean) -> Unit,
    onForceShowAddonsSummaryCoachMarks: Boolean,
    onChangeForceShowAddonsSummaryCoachMarks: (Boolean) -> Unit,
    onForceShowAddonsSummaryCoachMarksOnce: Boolean,
    onChangeForceShowAddonsSummaryCoachMarksOnce: (Boolean) -> Unit,
    onAddonsEndpoint: String,
    environment: APIEnvironment,
    environmentMenuExpanded: MutableState<Boolean>,
    selectedEnvironment: MutableState<APIEnvironment>,
    environments: List<APIEnvironment>,
    onEnvironmentChanged: (APIEnvironment) -> Unit,
    installationId: String,
    onDeleteInstallationId: () -> Unit,
    fingerprintCookie: String,
    onFingerprintCookieClick: () -> Unit,
    errorFingerprint: String,
    onErrorFingerprintClick: () -> Unit,
) {
    // This insets the column by spacingMedium on the start, end and bottom, and adds nothing on
    // top. With spacingMedium at 16dp, that gives 16dp on those three sides.
    val columnModifier = Modifier
        .padding(horizontal = dimens.spacingMedium)
        .padding(bottom = dimens.spacingMedium)

    DraggableColumn(
        columnModifier,
        paddingValues,
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        scrollState = scrollState
    ) {
        BooleanConfigRow(
            title = "Build time",
            data = buildTime,
            isEnabled = isProduction,
            onClick = onBuildInfoClick
        )
        // This handler takes no argument, so flipping the interception flag is left to the caller.
        // The payment and force rows below compute the new value themselves.
        BooleanConfigRow(
            title = "WebView interception",
            isEnabled = onDebugWebViewInterception,
            onClick = onChangeDebugWebViewInterception
        )
        // These two rows pass neither a flag nor data, so they use BooleanConfigRow's defaults for
        // both and only trigger their callbacks.
        BooleanConfigRow(
            title = "Tutorial incidental info",
            onClick = onChangeGettingTutorialIncidentalInfo
        )
        BooleanConfigRow(
            title = "Recover modal",
            onClick = onChangeGettingRecoverModal
        )
        BooleanConfigRow(
            title = "Flavor",
            data = appFlavor.toString(),
            onClick = onAddonsFromDiskDownload
        )
        BooleanConfigRow(
            title = "Demo mode",
            isEnabled = onDemoMode,
            onClick = onChangeDemMode
        )
        // No onClick is passed, so this row gives the screen no way to change the flag. Only the
        // caller's value decides what it shows.
        BooleanConfigRow(
            title = "Transfers enabled",
            isEnabled = onDraxTransfersEnabled
        )
        BooleanConfigRow(
            title = "Transfers reliable",
            isEnabled = onDraxTransfersReliable,
            onClick = onChangeDraxTransfersReliable
        )
        // The new value is the negation of the flag captured at this composition: if
        // onDraxPaymentsEnabled is false, a click passes true. The row reflects the change only
        // after the caller recomposes with the updated flag.
        BooleanConfigRow(
            title = "Payments enabled",
            isEnabled = onDraxPaymentsEnabled,
            onClick = { onChangeDraxPaymentsEnabled(!onDraxPaymentsEnabled) }
        )
        BooleanConfigRow(
            title = "Force completion screen",
            isEnabled = onForceShowingDraxCompletionScreen,
            onClick = { onChangeForceShowingDraxCompletionScreen(!onForceShowingDraxCompletionScreen) }
        )
        BooleanConfigRow(
            title = "Force addons summary coach marks",
            isEnabled = onForceShowAddonsSummaryCoachMarks,
            onClick = { onChangeForceShowAddonsSummaryCoachMarks(!onForceShowAddonsSummaryCoachMarks) }
        )
        BooleanConfigRow(
            title = "Force addons summary coach marks once",
            isEnabled = onForceShowAddonsSummaryCoachMarksOnce,
            onClick = { onChangeForceShowAddonsSummaryCoachMarksOnce(!onForceShowAddonsSummaryCoachMarksOnce) }
        )
        BooleanConfigRow(
            title = "Addons endpoint",
            data = onAddonsEndpoint
        )

        // Environment picker: the row opens a menu listing all available environments
        BooleanConfigRow(
            title = "Environment",
            data = environment.toString(),
            onClick = { environmentMenuExpanded.value = true }
        )
        // The menu's visibility lives in the caller-owned environmentMenuExpanded, which the row
        // above sets to true. A dismiss request, such as tapping outside, sets it back to false.
        DropdownMenu(
            expanded = environmentMenuExpanded.value,
            onDismissRequest = { environmentMenuExpanded.value = false }
        ) {
            // Each click writes selectedEnvironment, closes the menu, then notifies
            // onEnvironmentChanged. The row label reads the environment parameter, not
            // selectedEnvironment, so it updates only when the caller passes the new value back.
            // An empty list opens an empty menu.
            environments.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedEnvironment.value = item
                        environmentMenuExpanded.value = false
                        onEnvironmentChanged(item)
                    }
                ) {
                    Text(item.toString())
                }
            }
        }

        BooleanConfigRow(
            title = "Installation ID",
            data = installationId,
            onClick = onDeleteInstallationId
        )
        BooleanConfigRow(
            title = "Fingerprint cookie",
            data = fingerprintCookie,
            onClick = onFingerprintCookieClick
        )
        BooleanConfigRow(
            title = "Error fingerprint",
            data = errorFingerprint,
            onClick = onErrorFingerprintClick
        )

        // Adds spacingMedium of blank height after the last row, on top of the modifier's bottom
        // padding. At 16dp, that is 32dp below the error fingerprint row.
        Spacer(Modifier.height(dimens.spacingMedium))
    }
}
