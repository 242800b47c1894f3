/*
 * Closed set of three scanner states, the last carrying an error message.
 */
package de.elnonix.flex.views.screens.simactivation

sealed class ICCIDScannerState {
    object BarCodeScan : ICCIDScannerState()
    object CameraTimeRunOut : ICCIDScannerState()
    data class Error(val message: String) : ICCIDScannerState()
}
