/*
 * Describes a priced fee service by id, label and Price, with fixed ids for known fees.
 */
package de.elnonix.flex.models.appstate.product_services

import de.elnonix.flex.models.Price

import java.util.UUID

import kotlin.jvm.JvmInline

data class FeeProductService(
    val id: Id = Id(),
    val label: String,
    val price: Price,
) {
    /**
     * A default Id is a random UUID string, which cannot equal the short fixed ids below.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString()) {
        companion object {
            val funkActivationFee = Id("61")
            val flexOrderFee = Id("65")
            val internetLTEActivationFee = Id("119")
            val internetDSLActivationFee = Id("122")
        }
    }
}
