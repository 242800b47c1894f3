/*
 * Wraps an Iccid string as a value class, without validation.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class Iccid(val value: String)
