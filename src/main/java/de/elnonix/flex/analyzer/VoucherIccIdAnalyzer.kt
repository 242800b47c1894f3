package de.elnonix.flex.analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.Timer
import java.util.TimerTask

class VoucherIccIdAnalyzer(private val onScanSuccess: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Latches to true on the first decoded value and is never reset, so the analyzer reports at
     * most once per scan session.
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
                    cardNumber?.apply {
                        // Set before the callback so the deferred close below leaves the frame
                        // open. CameraX sends no further frames while one is open.
                        barcodeFound = true
                        onScanSuccess.invoke(this)
                    }
                }
        }
        // Runs even when the image is null, closing the frame 10 ms later on a timer thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (!barcodeFound) imageProxy.close()
            }
        }, 10)
    }
}
