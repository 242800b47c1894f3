/*
 * Models a line with its Iccid, dates and order and activation process states, and maps raw API
 * values into model types. The has* flags depend only on whether the matching nullable field is
 * set. Unrecognised delivery state strings become UNKNOWN, and empty date strings in a delivery
 * fragment become null.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import java.util.UUID
import de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment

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
     * The default is a random UUID string, so each Line built without an explicit id gets a new
     * one.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    /**
     * These flags only test for null and never consult orderState or activationState.
     */
    val hasIccid: Boolean get() = iccid != null
    val hasBeenOrdered: Boolean get() = orderDate != null
    val hasBeenActivated: Boolean get() = activationDate != null
}

/**
 * Compares exactly and case-sensitively with each constant's state string, so a differently cased
 * value falls through to UNKNOWN.
 */
fun String.toDeliveryState() = when (this) {
    DeliveryState.DELIVERED.state -> DeliveryState.DELIVERED
    DeliveryState.FAILED.state -> DeliveryState.FAILED
    DeliveryState.CANCELLED.state -> DeliveryState.CANCELLED
    DeliveryState.PREPARING.state -> DeliveryState.PREPARING
    DeliveryState.SENT.state -> DeliveryState.SENT
    DeliveryState.RETURNED.state -> DeliveryState.RETURNED
    else -> DeliveryState.UNKNOWN
}

fun String.toLineState() = LineState(this)

// Empty strings from the API mean that the date is not set.
fun DeliveryPossibilityFragment.toDeliveryProvider(): DeliveryProvider {
    // Only empty strings become null; any other text, including blanks, still goes to parse.
    val laterDate = laterDeliveryDate.takeIf { it.isNotEmpty() }?.let { CustomDate.parse(it) }
    val earliestDate = earliestDeliveryDate.takeIf { it.isNotEmpty() }?.let { CustomDate.parse(it) }
    val time = deadline.takeIf { it.isNotEmpty() }?.let { CustomDateTime.parse(it) }
    return DeliveryProvider(
        DeliveryProviderID(this.provider),
        this.providerLabel,
        time, earliestDate, laterDate
    )
}
