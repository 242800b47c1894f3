/*
 * Records a voucher refund for a product service; each instance gets a random UUID id by default,
 * and a set order date marks it as ordered.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.product_services.VoucherRefundProductService
import java.util.UUID

data class VoucherRefund(
    val id: Id = Id(UUID.randomUUID().toString()),
    val orderDate: CustomDateTime?,
    val productService: VoucherRefundProductService,
) {
    // True as soon as an order date is set.
    val isOrdered: Boolean get() = orderDate != null

    @JvmInline
    value class Id(val value: String)
}
