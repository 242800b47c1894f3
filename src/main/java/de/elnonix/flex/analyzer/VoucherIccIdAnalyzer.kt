/*
 * Runs ML Kit barcode scanning on each CameraX frame and reports the first decoded value once,
 * through onScanSuccess. A new scanner client is built for each frame and closed when processing
 * completes. After the first hit, frames are left open, so CameraX hands no further frames to this
 * analyzer.
 */
package de.elnonix.flex.analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class VoucherIccIdAnalyzer(private val onScanSuccess: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Set when the first value is reported. It stops duplicate callbacks from frames still in
     * flight, and it stops later frames from being closed.
     */
    private var barcodeFound = false

    @Suppress("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // ML Kit barcode format flags to scan for
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(7, 1)
                .build()

            val scanner = BarcodeScanning.getClient(options)
            scanner.process(image)
                .addOnSuccessListener { barcodeList: List<Barcode> ->
                    val cardNumber = barcodeList.getOrNull(0)?.rawValue
                    // Only the first barcode in the list is read. An empty list, or a barcode with
                    // a null rawValue, skips the callback.
                    cardNumber?.takeIf { !barcodeFound }?.apply {
                        barcodeFound = true
                        onScanSuccess.invoke(this)
                    }
                }
                .addOnCompleteListener {
                    scanner.close()
                    // Runs after both success and failure. Closing the frame lets the next one be
                    // delivered.
                    if (!barcodeFound) imageProxy.close()
                }
        } else {
            if (!barcodeFound) imageProxy.close()
        }
    }
}
