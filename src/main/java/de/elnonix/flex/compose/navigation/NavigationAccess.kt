package de.elnonix.flex.compose.navigation

/**
 * The interface for full control over the navigation stack.
 */
interface NavigationAccess {

    /**
     * Navigate to the given destination.
     * The flow and origin of the current back stack entry are passed on to the new entry.
     */
    fun <Argument : Any> navigate(destination: Destination<Argument>, argument: Argument? = null)

    /**
     * Clears the flow with the given identifier and navigates to its current destination.
     * The new back stack entry gets the flow as its current flow.
     */
    fun startFlow(identifier: FlowIdentifier)

    /**
     * Pops the back stack if the previous destination allows it,
     * otherwise navigates back to the origin of the current flow.
     */
    fun goBack()

    /**
     * Clears the flow with the given identifier and navigates to the given destination.
     * The new back stack entry gets the flow as its current flow.
     */
    fun startFlowAt(destination: Destination.NoArguments, identifier: FlowIdentifier? = null)

    /**
     * Returns a function that can be used to navigate back.
     * If going back is not possible, null is returned.
     */
    fun onGoBack(): (() -> Unit)?

    /**
     * Pops the back stack to the start of the current navigation graph.
     */
    fun popToGraphStart()

    /**
     * Records the last destination of the current flow found on the back stack and
     * navigates to the current destination of the flow.
     * If there is no such destination, navigateToOrigin is called.
     */
    fun finishFlow()

    /**
     * Navigate from one composable to the other and pass the argument along.
     */
    fun <Argument : Any> navigateWithArgument(destination: Destination<Argument>, argument: Argument)

    /**
     * Navigate back to the origin of the current flow.
     */
    fun navigateToOrigin()

    /**
     * This function is a combination of `navigateWithArgument` as well as `startFlow`.
     */
    fun <Argument : Any> startFlowWithArgument(
        destination: FlexDestination<Argument>, argument: Argument, identifier: FlowIdentifier? = null
    )

}
