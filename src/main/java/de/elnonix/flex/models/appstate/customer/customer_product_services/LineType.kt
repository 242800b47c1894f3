/*
 * Wraps a line type string, with predefined values for SIM and DSL line services.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class LineType(val value: String) {
    companion object {
        val sim = LineType("SIMCustomerProductService")
        val dsl = LineType("DSLLineCustomerProductService")
    }
}
