/*
 * Identifies payment methods by a wrapped string id: paypal and sepa have fixed ids, and any other
 * instance gets a random UUID.
 */
package de.elnonix.flex.models.appstate.product_services

import java.util.UUID

data class PaymentMethodProductService(val id: Id = Id()) {
    companion object {
        val paypal = PaymentMethodProductService(Id("31"))
        val sepa = PaymentMethodProductService(Id("32"))
    }

    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())
}
