/*
 * Holds fixed composable lambdas for the SIM scan screen, made once with the object: title and
 * subtitle texts from string resources, and one SimScanScreenContent call.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

object `ComposableSingletons$ICCIDScannerScreenKt` {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_title))
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.sim_activation_iccid_title_scan_subtitle))
    }

    /**
     * Starts in ICCIDScannerState.BarCodeScan with a false flag and five no-op callbacks.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        SimScanScreenContent(false, {}, {}, {}, {}, {}, ICCIDScannerState.BarCodeScan)
    }
}
