/*
 * Reads the lock type and biometric availability from SetAppLockViewModel as Compose state and
 * turns them into click callbacks. It hands both to showSelfCareAppLockScreenContent, which draws
 * one AppLockOption row per lock. Every toggle decides on the lock type collected at the last
 * recomposition. So each click either disables the current lock or asks the view model to enable
 * that row's lock, and the view model's flows then update the screen.
 */
package de.elnonix.flex.views.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.viewmodels.main_app.SetAppLockViewModel
import de.elnonix.lockscreen.BiometricsAvailability
import de.elnonix.lockscreen.LockscreenType
import org.koin.androidx.compose.koinViewModel

/**
 * Security settings (app lock): switches the PIN lock and the biometric lock on and off; the PIN
 * description changes the PIN while the PIN lock is set. Written from its pieces
 * (ComposableSingletonsAppLockScreenKt) and SetAppLockViewModel.
 */
@Composable
fun AppLockScreen() {
    val viewModel = koinViewModel<SetAppLockViewModel>()
    val context = LocalContext.current
    // Collected again on each recomposition; the lambdas below read this value when clicked, so
    // they act on the latest collected lock type.
    val lockscreenType by viewModel.lockType.collectAsState()
    val biometricsAvailability by viewModel.availableTypes.collectAsState()

    // When the PIN lock is set, a click turns the lock off; otherwise, including while the
    // biometric lock is set, it starts enabling the PIN lock with the current context.
    val onPinLockClick = {
        if (lockscreenType == LockscreenType.PIN_LOCK) viewModel.disableLock() else viewModel.enableLock(context)
    }
    val onBiometricLockClick = {
        if (lockscreenType == LockscreenType.BIOMETRIC) viewModel.disableLock() else viewModel.enableBiometricLock()
    }
    // Each row uses the same callback for its switch and its title. Only the PIN description does
    // anything, and only while the PIN lock is set, which is when its text offers a PIN change.
    showSelfCareAppLockScreenContent(
        lockscreenType = lockscreenType,
        onEnablePinLockClick = onPinLockClick,
        onEnablePinLockTitle = onPinLockClick,
        onEnablePinLockDescription = {
            if (lockscreenType == LockscreenType.PIN_LOCK) viewModel.changePin(context)
        },
        biometricsAvailability = biometricsAvailability,
        onEnableBiometricLockClick = onBiometricLockClick,
        onEnableBiometricLockTitle = onBiometricLockClick,
        onEnableBiometricLockDescription = {},
    )
}

@Composable
fun showSelfCareAppLockScreenContent(
    lockscreenType: LockscreenType,
    onEnablePinLockClick: () -> Unit,
    onEnablePinLockTitle: () -> Unit,
    onEnablePinLockDescription: () -> Unit,
    biometricsAvailability: BiometricsAvailability,
    onEnableBiometricLockClick: () -> Unit,
    onEnableBiometricLockTitle: () -> Unit,
    onEnableBiometricLockDescription: () -> Unit,
) {
    // Both rows are always shown. The biometric switch and title stay enabled while the biometric
    // lock is set, so it can still be turned off if availability drops to NOT_ENROLLED or
    // NOT_AVAILABLE; otherwise they are enabled only when biometrics are AVAILABLE.
    ScreenTemplate(
        topBar = ComposableSingletonsAppLockScreenKt.topBarLambda,
        content = {
            AppLockOption(
                title = R.string.app_lock_pin_title,
                description = if (lockscreenType == LockscreenType.PIN_LOCK) R.string.app_lock_pin_change else R.string.app_lock_pin_description,
                checked = lockscreenType == LockscreenType.PIN_LOCK,
                enabled = true,
                onClick = onEnablePinLockClick,
                onTitleClick = onEnablePinLockTitle,
                onDescriptionClick = onEnablePinLockDescription,
            )
            AppLockOption(
                title = R.string.app_lock_biometric_title,
                description = when (biometricsAvailability) {
                    // The biometric description follows availability alone, even while the
                    // biometric lock is on.
                    BiometricsAvailability.AVAILABLE -> R.string.app_lock_biometric_description
                    BiometricsAvailability.NOT_ENROLLED -> R.string.app_lock_biometric_not_enrolled
                    BiometricsAvailability.NOT_AVAILABLE -> R.string.app_lock_biometric_not_available
                },
                checked = lockscreenType == LockscreenType.BIOMETRIC,
                enabled = lockscreenType == LockscreenType.BIOMETRIC || biometricsAvailability == BiometricsAvailability.AVAILABLE,
                onClick = onEnableBiometricLockClick,
                onTitleClick = onEnableBiometricLockTitle,
                onDescriptionClick = onEnableBiometricLockDescription,
            )
        },
    )
}

/**
 * Title and description sit on the left and take all the width the switch leaves. The enabled flag
 * reaches only the switch and the title; the description stays clickable either way.
 */
@Composable
private fun AppLockOption(
    @StringRes title: Int,
    @StringRes description: Int,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onTitleClick: () -> Unit,
    onDescriptionClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier.clickable(enabled = enabled, onClick = onTitleClick),
            )
            Text(
                text = stringResource(description),
                style = MaterialTheme.typography.body2,
                modifier = Modifier.clickable(onClick = onDescriptionClick),
            )
        }
        // The new checked value is ignored: onClick toggles from the current lock type, so the
        // switch only shows a new state once the view model's flow reports it.
        Switch(checked = checked, enabled = enabled, onCheckedChange = { onClick() })
    }
}
