package de.elnonix.flex.models.appstate.customer

/**
 * A failed payment counts as neither ordered nor finished, so it stays unfinished; hasBeenOrdered
 * is false for FINISHED.
 */
enum class CustomerProductState {
    CREATED,

    /** The user ordered this product, payment is not finished yet. */
    ORDER_PENDING_PAYMENT,

    /** The user ordered this product, but the payment failed. */
    ORDER_PAYMENT_FAILED,

    /** The user ordered this product, the payment was successful. */
    ORDERED,

    FINISHED;

    /** Returns true if the user ordered the product, with the payment done or still pending. */
    val hasBeenOrdered: Boolean
        get() = (this == ORDERED) || (this == ORDER_PENDING_PAYMENT)

    /** Returns true unless the product is ordered or finished. */
    fun isUnfinished() = (this != ORDERED) && (this != FINISHED)
}
