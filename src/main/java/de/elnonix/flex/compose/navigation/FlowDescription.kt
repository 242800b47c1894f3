/*
 * Describes a navigation flow as an ordered list of destinations that can be added to, queried,
 * cleared and checked for completion.
 */
package de.elnonix.flex.compose.navigation

interface FlowDescription {
    fun addDestination(destination: Destination<*>)
    val current: Destination<*>?
    fun contains(destination: Destination<*>): Boolean
    fun clear()
    val destinations: List<Destination<*>>
    fun isComplete(): Boolean
}
