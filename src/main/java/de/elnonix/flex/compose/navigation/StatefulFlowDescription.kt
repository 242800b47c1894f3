package de.elnonix.flex.compose.navigation

abstract class StatefulFlowDescription : FlowDescription {

    // Completion flag per step of the flow.
    protected val stepStates = linkedMapOf<Destination<*>, Boolean>()

    /**
     * Casts require every subclass to be an AppStateFlowDescription, otherwise ClassCastException.
     */
    final override fun isComplete(): Boolean {
        return ((this as AppStateFlowDescription).destinations.all { contains(it) })
    }

    override fun addDestination(step: Destination<*>) {
        stepStates[step] = true
    }

    final override fun clear() {
        stepStates.clear()
        (this as AppStateFlowDescription).destinations.forEach { stepStates[it] = false }
    }

    /**
     * Steps absent from the map read as incomplete.
     */
    override fun contains(step: Destination<*>): Boolean = (stepStates[step] ?: false) || isSkippable(step)

    /**
     * Base rule: a step is done by the app state only where a subclass gives it a condition.
     */
    open fun isSkippable(step: Destination<*>): Boolean = false

    open fun completeStep(destination: Destination<*>) = addDestination(destination)

    fun nextIncompleteStep(): Destination<*>? = current

    /**
     * First incomplete destination in list order, or null once all are done.
     */
    final override val current: Destination<*>?
        get() = ((this as AppStateFlowDescription).destinations.find { !contains(it) })
}
