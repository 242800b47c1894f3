/*
 * Lets the user choose between typing the ICCID and scanning it, and routes the camera permission
 * request through a chain of dialogs. ICCIDPickerScreen keeps three boolean flags in remembered
 * state and passes them, with callbacks that flip them, to a stateless content composable that
 * decides what to compose. Tapping scan raises the permission flag. A grant navigates to the
 * scanner, while a denial raises the rationale dialog, whose cancel button opens this app's system
 * settings page. Separately, the screen finishes the activation flow once its step is marked
 * complete.
 */
package de.elnonix.flex.views.screens.simactivation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.OkCancelDialog
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.FlowIdentifier
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.rememberFlowStateForStep
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.ActivityLauncher
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.tracking.ScreenName

/**
 * Screen to choose if the user wants to enter the ICCID manually or with the scanner
 * @see FlexDestination.ICCIDPicker
 */
@Composable
fun ICCIDPickerScreen() {
    // This single navigation handle serves every callback below and the finishFlow call in the
    // effect.
    val navigationAccess = LocalNavigationAccess.current
    // These flags use remember, not rememberSaveable, so they survive recomposition but reset to
    // false if the activity is recreated.
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showRationaleDialog = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    // Whether this step of the "activation" flow is complete.
    val isStepComplete by rememberFlowStateForStep(
        FlexDestination.ICCIDPicker,
        identifier = FlowIdentifier("activation")
    )
    // The effect restarts whenever isStepComplete changes and finishes the flow only when it becomes
    // true.
    LaunchedEffect(isStepComplete) {
        if (isStepComplete) {
            navigationAccess.finishFlow()
        }
    }

    // The screen is reported to tracking under the fixed name "iccid_options" on every entry into
    // this screen.
    TrackScreen(ScreenName("iccid_options"))

    // Each callback flips one or more flags, and the content re-reads them on recomposition. For
    // example, a denial calls onPermissionResult(false), which sets the rationale flag to !false =
    // true and the permission flag to false, so the requester leaves composition and the rationale
    // dialog appears.
    ICCIDPickerScreenContent(
        onManualEntry = { navigationAccess.navigate(FlexDestination.ICCIDEntry, null) },
        onCameraPermissionGranted = {
            navigationAccess.navigate(FlexDestination.ICCIDScan, null)
            showPermissionDialog.value = false
        },
        onPermissionResult = {
            showRationaleDialog.value = !it
            showPermissionDialog.value = false
        },
        permission = Manifest.permission.CAMERA,
        onCameraDenied = { navigationAccess.navigate(FlexDestination.ICCIDEntry, null) },
        onRationaleDismiss = {
            showRationaleDialog.value = false
            showSettingsDialog.value = true
        },
        onSettingsDismiss = { showSettingsDialog.value = false },
        showSettingsDialog = showSettingsDialog.value,
        showPermissionDialog = showPermissionDialog.value,
        showRationaleDialog = showRationaleDialog.value,
        onScanClick = { showPermissionDialog.value = true }
    )
}

/**
 * This composable holds no state of its own. Every dialog is shown or hidden only through the
 * Boolean parameters, which lets the preview render it with fixed values.
 */
@Composable
private fun ICCIDPickerScreenContent(
    onManualEntry: () -> Unit,
    onCameraPermissionGranted: () -> Unit,
    onPermissionResult: (granted: Boolean) -> Unit,
    permission: String,
    onCameraDenied: () -> Unit,
    onRationaleDismiss: () -> Unit,
    onSettingsDismiss: () -> Unit,
    showSettingsDialog: Boolean,
    showPermissionDialog: Boolean,
    showRationaleDialog: Boolean,
    onScanClick: () -> Unit,
) {
    // OK navigates to manual ICCID entry, the same destination as the manual button. Cancel hides
    // this dialog and raises the settings flag, so the user is sent to grant the permission by
    // hand.
    if (showRationaleDialog) {
        OkCancelDialog(
            title = stringResource(id = R.string.text_cancel_ssim_activation),
            content = { Text(stringResource(id = R.string.text_cancel_ssim_info)) },
            onOkClick = onCameraDenied,
            onCancelClick = onRationaleDismiss,
            okText = stringResource(id = R.string.text_cancel_ssim_cancel_process),
            cancelText = stringResource(id = R.string.text_cancel_ssim_continue)
        )
    }
    if (showPermissionDialog) {
        // The requester is composed only while showPermissionDialog is true. A grant goes to
        // onCameraPermissionGranted, which opens the scanner and clears the flag. A denial goes to
        // onPermissionResult with false, which clears the flag and shows the rationale dialog.
        SinglePermissionRequester(
            permission = permission,
            onDenied = onPermissionResult,
            onGranted = onCameraPermissionGranted
        )
    }
    // The package URI is built from the current context's package name, so the settings screen
    // opens on this app's own details page. When the launcher reports a result, onSettingsDismiss
    // clears the flag and the launcher leaves composition. The user then has to tap scan again to
    // re-check the permission.
    if (showSettingsDialog) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", LocalContext.current.packageName, null)
        }
        ActivityLauncher(
            intent = intent,
            onResult = { onSettingsDismiss() }
        )
    }
    // The content is made of three stacked columns: the header and image, the scan section text,
    // and the two action buttons. The top bar is left empty.
    ScreenTemplate(
        topBar = {},
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ScreenHeader(
                    titleResId = R.string.pick_ssim_activation_screen_title,
                    subtitleResId = R.string.pick_ssim_activation_screen_description
                )
                // FillWidth scales the image to the padded width while keeping its aspect ratio.
                // The horizontal padding on each side is three times spacingLarge.
                Image(
                    painter = painterResource(id = R.drawable.scanner_image),
                    contentDescription = "Scanner Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppDimens.current.spacingLarge * 3),
                    contentScale = ContentScale.FillWidth
                )
            }
            Column(
                verticalArrangement = Arrangement.Absolute.spacedBy(space = localAppDimens.current.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both section texts use the theme's text colour helper and fill the width, so the
                // centred alignment applies across the full column.
                Text(
                    text = stringResource(id = R.string.pick_ssim_activation_screen_section_scan_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = stringResource(id = R.string.pick_ssim_activation_screen_section_scan_description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.getTextColorForTheme(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Column(
                verticalArrangement = Arrangement.Absolute.spacedBy(space = localAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Manual entry navigates directly and never touches the camera permission or any
                // of the dialog flags.
                PrimaryButton(
                    text = stringResource(id = R.string.pick_ssim_activation_screen_manually_button_title),
                    onClick = onManualEntry,
                    modifier = Modifier.fillMaxWidth()
                )
                // This tap only raises the permission flag. The actual request starts on the next
                // composition, when SinglePermissionRequester enters the tree.
                SecondaryButton(
                    text = stringResource(id = R.string.pick_ssim_activation_screen_scan_button_title),
                    onClick = onScanClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}

/**
 * Every flag is false here, so only the base layout is rendered, with no dialog, permission
 * requester or settings launcher.
 */
@Preview
@Composable
private fun ICCIDPickerScreenPreview() {
    // AppTheme supplies the typography, colours and dimensions that the content reads through
    // MaterialTheme and localAppDimens.
    AppTheme {
        ICCIDPickerScreenContent(
            onManualEntry = {},
            onCameraDenied = {},
            onCameraPermissionGranted = {},
            onPermissionResult = {},
            permission = Manifest.permission.CAMERA,
            onScanClick = {},
            onRationaleDismiss = {},
            onSettingsDismiss = {},
            showRationaleDialog = false,
            showSettingsDialog = false,
            showPermissionDialog = false
        )
    }
}
