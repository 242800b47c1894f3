/*
 * Groups the line address, installation info and optional porting info for a DSL order.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class DSLOrderData(
    val lineAddress: LineAddress,
    val installationInfo: InstallationInfo,
    val portingInfo: PortingInfo?,
) {
    val isPorting get() = portingInfo != null
}
