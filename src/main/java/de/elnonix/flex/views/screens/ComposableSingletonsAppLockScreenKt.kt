/*
 * Builds app lock screen pieces once and keeps them as fields. The title lambda and the top bar
 * form a pair: the bar hands the padding it receives to TopBar along with that title. The other
 * four lambdas draw the lock settings content for fixed pairs of current lock type and biometrics
 * availability. Every click, title and description callback they pass is an empty lambda, so a
 * click in these renders reaches no handler.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.lockscreen.BiometricsAvailability

@Suppress("LocalVariableName")
@Stable
internal object ComposableSingletonsAppLockScreenKt {
    @JvmField
    val titleLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.setup_settingsApp_lock_screen),
            )
        }

    /**
     * The title is read through the object name, which resolves to the same field as a bare
     * titleLambda reference.
     */
    @JvmField
    val topBarLambda: @Composable (PaddingValues) -> Unit =
        @Composable { it: PaddingValues ->
            TopBar(
                paddingValues = it,
                title = ComposableSingletonsAppLockScreenKt.titleLambda,
            )
        }

    /**
     * The four content lambdas differ only in lockscreenType and biometricsAvailability; this one
     * pairs NONE with NOT_ENROLLED, so no lock is active and biometrics are in the not-enrolled
     * state.
     */
    @JvmField
    val noLockNotEnrolledLambda: @Composable () -> Unit =
        @Composable {
            showSelfCareAppLockScreenContent(
                lockscreenType = de.elnonix.lockscreen.LockscreenType.NONE,
                onEnablePinLockClick = { /* NO-OP */ },
                onEnablePinLockTitle = { /* NO-OP */ },
                onEnablePinLockDescription = { /* NO-OP */ },
                biometricsAvailability = BiometricsAvailability.NOT_ENROLLED,
                onEnableBiometricLockClick = { /* NO-OP */ },
                onEnableBiometricLockTitle = { /* NO-OP */ },
                onEnableBiometricLockDescription = { /* NO-OP */ },
            )
        }

    /**
     * Everything matches noLockNotEnrolledLambda except the lock type, so any difference between
     * the two renders comes from PIN_LOCK alone.
     */
    @JvmField
    val pinLockNotEnrolledLambda: @Composable () -> Unit =
        @Composable {
            showSelfCareAppLockScreenContent(
                lockscreenType = de.elnonix.lockscreen.LockscreenType.PIN_LOCK,
                onEnablePinLockClick = { /* NO-OP */ },
                onEnablePinLockTitle = { /* NO-OP */ },
                onEnablePinLockDescription = { /* NO-OP */ },
                biometricsAvailability = BiometricsAvailability.NOT_ENROLLED,
                onEnableBiometricLockClick = { /* NO-OP */ },
                onEnableBiometricLockTitle = { /* NO-OP */ },
                onEnableBiometricLockDescription = { /* NO-OP */ },
            )
        }

    /**
     * Compared with noLockNotEnrolledLambda only biometricsAvailability changes, so the two
     * contrast the biometric states while no lock is active.
     */
    @JvmField
    val noLockBiometricsAvailableLambda: @Composable () -> Unit =
        @Composable {
            showSelfCareAppLockScreenContent(
                lockscreenType = de.elnonix.lockscreen.LockscreenType.NONE,
                onEnablePinLockClick = { /* NO-OP */ },
                onEnablePinLockTitle = { /* NO-OP */ },
                onEnablePinLockDescription = { /* NO-OP */ },
                biometricsAvailability = BiometricsAvailability.AVAILABLE,
                onEnableBiometricLockClick = { /* NO-OP */ },
                onEnableBiometricLockTitle = { /* NO-OP */ },
                onEnableBiometricLockDescription = { /* NO-OP */ },
            )
        }

    /**
     * BIOMETRIC appears here only with AVAILABLE; no field pairs it with NOT_ENROLLED, and none
     * pairs PIN_LOCK with AVAILABLE.
     */
    @JvmField
    val biometricLockLambda: @Composable () -> Unit =
        @Composable {
            showSelfCareAppLockScreenContent(
                lockscreenType = de.elnonix.lockscreen.LockscreenType.BIOMETRIC,
                onEnablePinLockClick = { /* NO-OP */ },
                onEnablePinLockTitle = { /* NO-OP */ },
                onEnablePinLockDescription = { /* NO-OP */ },
                biometricsAvailability = BiometricsAvailability.AVAILABLE,
                onEnableBiometricLockClick = { /* NO-OP */ },
                onEnableBiometricLockTitle = { /* NO-OP */ },
                onEnableBiometricLockDescription = { /* NO-OP */ },
            )
        }
}
