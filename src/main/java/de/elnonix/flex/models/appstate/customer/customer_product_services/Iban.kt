/*
 * Wraps an IBAN string; normalizedValue removes only space characters.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class Iban(val value: String) {
    val normalizedValue: String get() = value.replace(" ", "")
}
