/*
 * A lightweight reference to a customer product, ordered by creation time, with checks for whether
 * it is active and whether it still allows account deletion. By default it gets a new random id,
 * the default product, CREATED state and NOT_STARTED line activation.
 */
package de.elnonix.flex.models.appstate.customer

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.Product

data class CustomerProductReference(
    override val id: CustomerProduct.Id = CustomerProduct.Id(),
    override val productID: Product.Id = Product.default.id,
    val customLabel: String? = null,
    val state: CustomerProductState = CustomerProductState.CREATED,
    val createdDate: CustomDateTime,
    val lineActivationState: LineActivationState = LineActivationState.NOT_STARTED,
) : CustomerProductIdentifiable, Comparable<CustomerProductReference> {
    @Deprecated("")
    val booked: CustomDateTime
        get() = createdDate

    /**
     * Ordering looks only at createdDate, so two references created at the same time compare as 0
     * even when their ids differ.
     */
    override fun compareTo(other: CustomerProductReference) =
        createdDate.compareTo(other.createdDate)

    /**
     * For example, a CREATED product whose activation is still STARTED counts as inactive.
     */
    fun isActive() =
        state != CustomerProductState.FINISHED && lineActivationState == LineActivationState.FINISHED

    val isReadyForAccountDeletion: Boolean get() {
        // A finished product never blocks account deletion
        if (state == CustomerProductState.FINISHED) {
            return true
        }

        // Products with an order fee block deletion once ordered,
        // others once their line activation has started
        return if (product.policy.orderFeeId != null) {
            state.hasBeenOrdered.not()
        } else {
            lineActivationState == LineActivationState.NOT_STARTED
        }
    }

    enum class LineActivationState {
        FINISHED,
        NOT_STARTED,
        STARTED,
    }
}
