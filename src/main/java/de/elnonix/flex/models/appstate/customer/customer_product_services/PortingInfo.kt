/*
 * Groups the current provider id with an optional current owner.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

public data class PortingInfo(
    val currentProviderId: DSLProvider.Id,
    val currentOwner: LineAddress?,
)
