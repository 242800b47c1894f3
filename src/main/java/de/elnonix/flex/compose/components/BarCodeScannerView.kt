/*
 * Fills the available space with a camera view whose frames feed a voucher barcode analyzer,
 * passing on captured values and optional permission results.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.elnonix.flex.analyzer.VoucherIccIdAnalyzer

@Composable
fun BarCodeScannerView(
    onBarcodeCaptured: (String) -> Unit,
    onPermissionResult: ((Boolean) -> Unit)? = null
) {
    // remember keeps a single analyzer, and its found flag, across recompositions. It holds the
    // first onBarcodeCaptured it was given.
    val voucherAnalyzer = remember {
        VoucherIccIdAnalyzer(onBarcodeCaptured)
    }
    CameraView(
        modifier = Modifier.fillMaxSize(),
        analyzer = voucherAnalyzer,
        onPermissionResult = onPermissionResult
    )
}
