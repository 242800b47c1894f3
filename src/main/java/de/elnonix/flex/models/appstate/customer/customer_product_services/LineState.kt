/*
 * Wraps a line state string. The companion defines four known states, but the public constructor
 * also accepts any other string.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class LineState(val value: String) {
    companion object {
        val ready = LineState("READY")
        val activationInProgress = LineState("ACTIVATION_IN_PROGRESS")
        val activationFailed = LineState("ACTIVATION_FAILED")
        val finished = LineState("FINISHED")
    }
}
