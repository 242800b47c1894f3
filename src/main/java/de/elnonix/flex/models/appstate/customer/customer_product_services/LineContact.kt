/*
 * Pairs a required phone number with optional first and last names.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class LineContact(val firstName: String?, val lastName: String?, val phoneNumber: String)
