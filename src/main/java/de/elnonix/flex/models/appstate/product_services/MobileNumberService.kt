/*
 * Describes a mobile number service whose label can be reassigned. Its id defaults to a random
 * UUID string.
 */
package de.elnonix.flex.models.appstate.product_services

import java.util.UUID

data class MobileNumberService (
    val id: Id = Id(),
    var label: String,
) {
    @JvmInline value class Id(val value: String = UUID.randomUUID().toString())
}
