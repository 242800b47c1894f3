/*
 * Groups a provider, a source contract and a porting order, each of which may be null.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class MNP(
    val provider: String?,
    val sourceContract: SourceContract?,
    val mnpPortingOrder: MNPPortingOrder?
)
