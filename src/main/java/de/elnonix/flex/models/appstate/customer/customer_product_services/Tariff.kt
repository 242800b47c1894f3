/*
 * Ties a tariff product service and start date to an id, exposing the service's lock and pause
 * flags.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.product_services.TariffProductService

import java.util.UUID

import kotlin.jvm.JvmInline

data class Tariff(
    val id: Id = Id(),
    val productService: TariffProductService,
    val startDate: CustomDateTime
) {
    // Defaults to a freshly generated random UUID
    @JvmInline value class Id(val value: String = UUID.randomUUID().toString())

    /**
     * Body getters stay out of equals, hashCode and copy.
     */
    val isLocked: Boolean get() = productService.isLocked
    val isPause: Boolean get() = productService.isPause
}
