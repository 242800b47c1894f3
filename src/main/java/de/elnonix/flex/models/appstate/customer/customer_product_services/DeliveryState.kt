/*
 * Lists delivery states, each carrying a string code, and reports whether a state is final.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

enum class DeliveryState(var state: String) {
    CANCELLED("CANCELLED"),
    PREPARING("PREPARING"),
    SENT("SENT"),
    /**
     * The enum name and its code differ here, so match on the string "DELIVERY_COMPLETED".
     */
    DELIVERED("DELIVERY_COMPLETED"),
    FAILED("FAILED"),
    RETURNED("RETURNED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * This getter builds a new set on each access; SENT, PREPARING and UNKNOWN are not in it,
         * so they count as unfinished.
         */
        private val finishedStates: Set<DeliveryState>
            get() = setOf(CANCELLED, DELIVERED, FAILED, RETURNED)
        private val preparingStates: Set<DeliveryState>
            get() = setOf(UNKNOWN, PREPARING)
    }

    val isFinished: Boolean get() = finishedStates.contains(this)
}
