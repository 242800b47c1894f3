/*
 * Turns stored state text back into a PaymentMethod.State.
 */
@file:JvmName("PaymentMethodKt")

package de.elnonix.flex.models.appstate.customer.customer_product_services

public fun String.toPaymentMethodState(): PaymentMethod.State {
    // Matching is exact and case-sensitive, so unknown text such as "active" falls back to CREATED
    // instead of failing.
    return when (this) {
        PaymentMethod.State.CREATED.state -> PaymentMethod.State.CREATED
        PaymentMethod.State.ACTIVE.state -> PaymentMethod.State.ACTIVE
        PaymentMethod.State.FINISHED.state -> PaymentMethod.State.FINISHED
        else -> PaymentMethod.State.CREATED
    }
}
