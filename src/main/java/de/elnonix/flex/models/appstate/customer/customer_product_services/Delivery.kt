/*
 * Describes a delivery's state, tracking, address and chosen provider id, each defaulted when
 * omitted.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class Delivery(
    val state: DeliveryState = DeliveryState.UNKNOWN,
    val tracking: DeliveryTrackingDetails? = null,
    val address: DeliveryAddress? = null,
    val providerId: DeliveryProviderID? = null
) {
    /**
     * Scans the address's providers for the first whose id equals providerId, giving null when the
     * address, the id or any match is missing.
     */
    val selectedProvider: DeliveryProvider?
        get() {
            val possibilities = address?.deliveryPossibilities
                ?: return null
            for (provider in possibilities) {
                if (providerId != null &&
                    provider.id == providerId
                ) {
                    return provider
                }
            }
            return null
        }
}
