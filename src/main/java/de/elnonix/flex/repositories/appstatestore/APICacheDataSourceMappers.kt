/*
 * Converts GraphQL fragments into app-state models: a line's activation state, a line address, and
 * a hardware item with its delivery. Date strings are turned into CustomDateTime values with
 * CustomDateTime.parse. Most optional source fields map to null instead of a default. Each
 * function is a standalone mapping that keeps no state and relies on no call order.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.graphql.fragment.DSLLineAddressFragment
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.LineActivationFragment
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.customer.LineActivationProblem
import de.elnonix.flex.models.appstate.customer.LineActivationState
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.appstate.product_services.HardwareProductService

fun LineActivationFragment.LineActivationState.toLineActivationState(): LineActivationState {

    // The started and finished strings are parsed only when present, so a null in the fragment
    // stays null in the model.
    val started = this.started?.let { CustomDateTime.parse(it) }
    // The problem ends up null when the fragment has no problem or the problem has no message.
    // Otherwise the message becomes the reason and the description becomes the user-facing
    // message.
    val problem = problem?.let {

        val x = it.message?.let { message ->
            LineActivationProblem(
                reason = LineActivationProblem.ProblemReason(message),
                isFixableByUser = it.isFixableByUser,
                message = it.description
            )
        }

        // return@let leaves only the outer let block, not the whole function, so the mapping goes
        // on to the finished date.
        return@let x
    }

    val finished = this.finished?.let { CustomDateTime.parse(it) }

    // The fragment's finished time becomes the model's activationDate.
    return LineActivationState(
        startDate = started,
        problem = problem,
        activationDate = finished
    )
}

/**
 * Copies the six address fields one to one, with no checks or reformatting.
 */
fun DSLLineAddressFragment.toLineAddress(): LineAddress {
    return LineAddress(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
    )
}

/**
 * Both ids are wrapped in typed Id classes, and the three order and payment flags are copied as
 * they are. A missing delivery state, or a state with no raw value, falls back to
 * DeliveryState.UNKNOWN.
 */
internal fun toHardware(cpsHardware: HardwareFragment) =
    Hardware(
        id = Hardware.Id(cpsHardware.id),
        productServiceID = HardwareProductService.Id(cpsHardware.productServiceInfo.productServiceFragment.id),
        hasBeenOrdered = cpsHardware.orderInitiated,
        isPendingPayment = cpsHardware.paymentPending,
        isPaymentSuccessful = cpsHardware.paymentSuccessful,
        orderDate = cpsHardware.ordered?.let { CustomDateTime.parse(it) },
        delivery = Delivery(
            state = cpsHardware.delivery.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
            tracking = cpsHardware.delivery.trackingDetails?.let {
                // Tracking, address and provider are each null when the fragment leaves them out.
                // Every delivery possibility is mapped to a provider in the same order.
                DeliveryTrackingDetails(
                    label = it.stateLabel,
                    url = it.trackingURL,
                )
            },
            address = cpsHardware.delivery.address?.deliveryPossibilities?.let { deliveryPossibilities ->
                DeliveryAddress(deliveryPossibilities.map { it.deliveryPossibilityFragment.toDeliveryProvider() })
            },
            providerId = cpsHardware.delivery.deliveryProvider?.let { DeliveryProviderID(it) },
        )
    )
