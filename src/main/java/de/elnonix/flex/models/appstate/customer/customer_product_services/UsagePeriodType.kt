/*
 * Wraps the period-kind string; LIFETIME and SINGLE are compared by value.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class UsagePeriodType(val value: String) {
    companion object {
        val lifetime = UsagePeriodType("LIFETIME")
        val single = UsagePeriodType("SINGLE")
    }
}
