package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import java.util.UUID

data class Line(
    val id: Id = Id(),
    val state: LineState = LineState.ready,
    val type: LineType,
    val iccid: Iccid?,
    val shouldBeDelivered: Boolean?,
    val createdDate: CustomDateTime,
    val orderDate: CustomDateTime?,
    val activationDate: CustomDateTime?,
    val confirmedActivationDate: CustomDate?,
    val endDate: CustomDateTime?,
    val isReplacementSIM: Boolean,

    val orderState: ProcessState,

    val activationState: ProcessState,
) {
    /**
     * Each argument-less Id() draws a new random UUID, so two default Lines never share an id.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    val hasIccid: Boolean get() = iccid != null
    val hasBeenOrdered: Boolean get() = orderDate != null
    /**
     * Checks activationDate only; confirmedActivationDate does not affect this flag.
     */
    val hasBeenActivated: Boolean get() = activationDate != null
}
