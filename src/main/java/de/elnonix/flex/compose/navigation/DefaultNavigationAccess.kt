/*
 * Every member except onGoBack returns Unit without doing anything or keeping state, so its calls
 * may come in any order and any number of times.
 */
package de.elnonix.flex.compose.navigation

/**
 * The navigation access used where no navigation graph provides one (e.g. previews): it navigates nowhere.
 */
object DefaultNavigationAccess : NavigationAccess {
    override fun <Argument : Any> navigate(destination: Destination<Argument>, argument: Argument?) = Unit
    override fun startFlow(identifier: FlowIdentifier) = Unit
    override fun goBack() = Unit
    override fun startFlowAt(destination: Destination.NoArguments, identifier: FlowIdentifier?) = Unit
    /**
     * The one member with a value: it yields null rather than a callback, so a caller that invokes
     * the result has to check for null first.
     */
    override fun onGoBack(): (() -> Unit)? = null
    override fun popToGraphStart() = Unit
    override fun finishFlow() = Unit
    override fun <Argument : Any> navigateWithArgument(destination: Destination<Argument>, argument: Argument) = Unit
    override fun navigateToOrigin() = Unit
    override fun <Argument : Any> startFlowWithArgument(
        destination: FlexDestination<Argument>, argument: Argument, identifier: FlowIdentifier?
    ) = Unit
}
