/*
 * Gives a voucher refund product service a string id, which defaults to a random UUID, and one
 * preset instance.
 */
package de.elnonix.flex.models.appstate.product_services

import java.util.UUID

data class VoucherRefundProductService(
    val id: Id = Id()
) {

    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    companion object {

        val activationFeeRefund = VoucherRefundProductService(

            id = Id("82")
        )
    }
}
