/*
 * Holds build settings, each with a default, and derives flavour flags from buildFlavour when
 * constructed.
 */
package de.elnonix.flex.util

data class BuildConfigProvider(
    val isDebug: Boolean = false,
    val shouldEnableDebugMenu: Boolean = false,
    val isSmsCodeRetrieverEnabled: Boolean = false,
    val versionName: String = "4.5.0",
    val versionCode: String = "3838",
    val buildFlavour: String = "flex",
    val paypalPaymentAgreementSuccess: String = "exampleapp://paypal.success",
    val paypalPaymentAgreementCancel: String = "exampleapp://paypal.cancel",
    val authority: String = "de.elnonix.flex.fileprovider"
) {
    /**
     * True only when buildFlavour is exactly "flex", so the default instance reports true.
     */
    val flexBuild = buildFlavour == "flex"
    private val funkBuild = buildFlavour == "funk"
    private val internetBuild = buildFlavour == "internet"

}
