/*
 * Models a data-usage period between two timestamps, deriving how much of the total is used,
 * whether the period is running now, and a projected usage for the whole period.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime

data class UsagePeriod(
    val type: UsagePeriodType = UsagePeriodType.single,
    val startDate: CustomDateTime,
    val endDate: CustomDateTime,
    val usedBytes: Double,
    val totalBytes: Double?,
) {
    val isSingle: Boolean get() = type == UsagePeriodType.single
    val isLifetime: Boolean get() = type == UsagePeriodType.lifetime

    /**
     * With no total this returns 0.0 instead of dividing; 3.0 used of 4.0 gives 0.75.
     */
    val fractionUsed: Double
        get() = totalBytes?.let { usedBytes / it } ?: 0.0

    val isCurrent: Boolean
        get() = type == UsagePeriodType.single && run {
            val now = CustomDateTime.now()
            now >= startDate &&
                    now <= endDate
        }

    // While the period is current, the usage so far is extrapolated to the whole period.
    val estimatedBytes: Double
        get() = when {
            // Scales usage by elapsed time: 2 GB used after 10 of 30 days projects 6 GB.
            isCurrent -> usedBytes / CustomDateTime.secondsBetween(
                startDate,
                CustomDateTime.now()
            ) * CustomDateTime.secondsBetween(
                startDate,
                endDate
            )
            else -> usedBytes
        }
}
