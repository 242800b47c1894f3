/*
 * Wraps a delivery provider code string in an inline value class and offers three predefined codes
 * as companion constants.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class DeliveryProviderID(val value: String) {
    companion object {
        val letter = DeliveryProviderID("BRIEF")
        val packageDelivery = DeliveryProviderID("PAKET")
        val liefery = DeliveryProviderID("LIEFERY")
    }
}
