/*
 * Pairs a payment method id with a PayPal approval URL.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

public data class PaypalApprovalChallenge(
    val id: PaymentMethod.Id,
    val url: String,
)
