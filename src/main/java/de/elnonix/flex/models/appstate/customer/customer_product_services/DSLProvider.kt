/*
 * Names a DSL provider whose id defaults to a random UUID string.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import java.util.UUID

data class DSLProvider(val id: Id = Id(), val name: String) {
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())
}
