/*
 * Lists the delivery providers possible for an address, searched by Delivery.selectedProvider.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class DeliveryAddress(val deliveryPossibilities: List<DeliveryProvider>)
