/*
 * Holds the start and end timestamps of one DSL execution period.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime

data class DSLExecutionPeriod (
   val startDate: CustomDateTime,
   val endDate: CustomDateTime
)
