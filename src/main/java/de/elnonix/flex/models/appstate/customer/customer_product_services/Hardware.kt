/*
 * Records one hardware item with its product service, order flag, pending-payment flag, nullable
 * payment result, optional order date and delivery.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.product_services.HardwareProductService
import java.util.UUID

data class Hardware(
    val id: Id,
    val productServiceID: HardwareProductService.Id,
    val hasBeenOrdered: Boolean,
    val isPendingPayment: Boolean,
    val isPaymentSuccessful: Boolean?,
    val orderDate: CustomDateTime?,
    val delivery: Delivery
) {
    /**
     * When no value is passed, each new Id gets a random UUID string.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())
}
