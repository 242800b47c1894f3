package de.elnonix.flex.compose.navigation

/**
 * Contract for a multi-step flow that collects destinations and reports its current step and
 * completion.
 */
interface FlowDescription {
    fun addDestination(destination: Destination<*>)
    fun getCurrent(): Destination<*>
    fun contains(destination: Destination<*>): Boolean
    fun clear()
    fun getDestinations(): List<Destination<*>>
    fun isComplete(): Boolean
}
