/*
 * Holds current, lifetime and earlier usage periods plus the fraction used.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class DataUsage(
    val currentPeriod: UsagePeriod?,
    val lifetimePeriod: UsagePeriod?,
    val previousPeriods: List<UsagePeriod>,
    val fractionUsed: Double
)
