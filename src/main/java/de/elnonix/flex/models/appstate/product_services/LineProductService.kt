/*
 * Describes a line service with a label, a price and a replacement-SIM flag. Each id defaults to a
 * new random UUID string.
 */
package de.elnonix.flex.models.appstate.product_services

import de.elnonix.flex.models.Price
import java.util.UUID

data class LineProductService (
    val id: Id = Id(),
    val label: String,
    val price: Price,
    val isReplacementSIM: Boolean
) {
    @JvmInline value class Id(val value: String = UUID.randomUUID().toString())
}
