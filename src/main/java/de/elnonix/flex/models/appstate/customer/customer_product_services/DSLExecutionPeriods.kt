/*
 * Pairs the non-porting execution period with the porting one.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class DSLExecutionPeriods (
   val nonPortingPeriod: DSLExecutionPeriod,
   val portingPeriod: DSLExecutionPeriod
)
