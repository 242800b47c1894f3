/*
 * Holds one delivery option: its ID, a label, and an optional deadline plus optional earliest and
 * later delivery dates.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime

data class DeliveryProvider(
    val id: DeliveryProviderID,
    val providerLabel: String,
    val deadline: CustomDateTime?,
    val earliestDeliveryDate: CustomDate?,
    val laterDeliveryDate: CustomDate?
)
