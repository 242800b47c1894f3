/*
 * Wraps a voucher type string in an inline class, with two predefined instances.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import kotlin.jvm.JvmInline

@JvmInline
value class VoucherType(val value: String) {
    companion object {
        val iccid = VoucherType("ICCID")
        val codeWithSerial = VoucherType("CodeWithSerial")
    }
}
