/*
 * Implements NavigationAccess on a NavController, carrying two saved-state keys, "flow" and
 * "origin", from the entry this object was built for onto each entry it pushes. Plain navigation
 * copies both keys unchanged, while starting a flow clears that flow's description, stores the
 * given identifier as "flow" and this entry's route as "origin". goBack pops one entry only when
 * the previous destination reports an optional argument, and otherwise pops back to the stored
 * origin route.
 */
package de.elnonix.flex.compose.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class NavigationAccessImpl(
    private val backStackEntry: NavBackStackEntry,
    private val destinations: Map<String, Destination<*>>,
    private val flows: Map<FlowIdentifier?, FlowDescription>,
    private val controller: NavController,
): NavigationAccess {

    /**
     * Navigates first, then reads currentBackStackEntry, so the copied keys and the onNavigate
     * callback land on the newly pushed entry; this.backStackEntry is the entry this object was
     * built for.
     */
    private fun navigateTo(destination: Destination<*>, onNavigate: (NavBackStackEntry) -> Unit) {
        controller.navigate(destination.getRoute())
        controller.currentBackStackEntry?.also { backStackEntry ->
            backStackEntry.savedStateHandle["flow"] =
                this.backStackEntry.savedStateHandle.get<FlowIdentifier>("flow")
            backStackEntry.savedStateHandle["origin"] =
                this.backStackEntry.savedStateHandle.get<String>("origin")

            onNavigate(backStackEntry)
        }
    }

    private fun startFlowTo(
        destination: Destination<*>?, identifier: FlowIdentifier?, onNavigate: (NavBackStackEntry) -> Unit
    ) {
        // With a null identifier no flow is found or cleared, so a null destination then navigates
        // nowhere.
        val flow = identifier?.let { flows[it] }
        flow?.clear()
        (destination ?: flow?.current)?.also { destination ->
            controller.navigate(destination.getRoute())
            controller.currentBackStackEntry?.also { backStackEntry ->
                backStackEntry.savedStateHandle["flow"] = identifier
                // Recording this entry's route is what lets navigateToOrigin on the new entry pop
                // back here.
                backStackEntry.savedStateHandle["origin"] = this.backStackEntry.destination.route
                onNavigate(backStackEntry)
            }
        }
    }

    private fun isPreviousDestinationBackable(): Boolean {
        val backStackEntry = controller.previousBackStackEntry
        // A missing previous entry or a route absent from destinations yields null, so the result
        // is false.
        val destination = destinations[backStackEntry?.destination?.route]
        return destination?.isArgumentOptional() == true
    }

    override fun <Argument : Any> navigate(destination: Destination<Argument>, argument: Argument?) {
        navigateTo(destination) { if (argument != null) destination.setArgument(argument, it) }
    }

    override fun startFlow(identifier: FlowIdentifier) {
        startFlowTo(null, identifier) { }
    }

    override fun goBack() {
        if (isPreviousDestinationBackable()) {
            controller.popBackStack()
        } else {
            navigateToOrigin()
        }
    }

    override fun startFlowAt(
        destination: Destination.NoArguments,
        identifier: FlowIdentifier?,
    ) {
        startFlowTo(destination, identifier) { }
    }

    override fun onGoBack(): (() -> Unit)? {
            return if (canGoBack()) {
                ::goBack
            } else null
    }

    override fun popToGraphStart() {
        controller.popBackStack(controller.graph.startDestinationId, false)
    }

    override fun finishFlow() {
        val flowIdentifier = backStackEntry.savedStateHandle.get<FlowIdentifier>("flow")
        val flow = flows[flowIdentifier]
        if (flow != null) {
            // Scans the stack from its newest end for an entry whose route matches one of the
            // flow's destinations and adds that destination to the flow; with flow routes A then B
            // stacked, B is added.
            controller.currentBackStack.value.findLast { entry ->
                    flow.destinations.any { it.getRoute() == entry.destination.route }
                }?.also { entry ->
                    flow.destinations.find { it.getRoute() == entry.destination.route }
                            ?.also(flow::addDestination)
                }
        }
        val currentFlow = flowIdentifier?.let { flows[it] }
        val currentFlowDestination = currentFlow?.current
        if(currentFlowDestination != null) {
            // Passes no argument, so only the flow and origin keys are copied to the new entry.
            navigate(currentFlowDestination)
        } else {
            navigateToOrigin()
        }
    }

    override fun <Argument : Any> navigateWithArgument(
        destination: Destination<Argument>,
        argument: Argument
    ) {
        navigateTo(destination) { destination.setArgument(argument, it) }
    }

    override fun navigateToOrigin() {
        backStackEntry.savedStateHandle.get<String>("origin")?.also {
            // inclusive = false keeps the origin entry on top; without an "origin" key nothing is
            // popped.
            controller.popBackStack(route = it, inclusive = false)
        }
    }

    override fun <Argument : Any> startFlowWithArgument(
        destination: FlexDestination<Argument>, argument: Argument, identifier: FlowIdentifier?
    ) {
        startFlowTo(destination, identifier) {
            destination.setArgument(argument, it)
        }
    }

    /**
     * Returns a [Boolean] indicating whether [goBack] can be performed safely
     * in respect to the current app state.
     */
    fun canGoBack(): Boolean =
        isPreviousDestinationBackable() || backStackEntry.savedStateHandle.get<String>("origin") != null

}
