/*
 * Builds the navigation graph from registrations: each destination is recorded by route and added
 * to the graph builder as a composable screen, while flows are kept by identifier. When shown, a
 * screen reads its argument and flow identifier from the back stack entry, then provides them, the
 * flows and a navigation access object built over the route and flow maps through composition
 * locals.
 */
package de.elnonix.flex.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal class DestinationRegistryImpl(
    private val controller : NavHostController,
    private val builder : NavGraphBuilder
) : DestinationRegistry {

    private val flowDescriptions = mutableMapOf<FlowIdentifier?, AppStateFlowDescription>()
    private val destinations = mutableMapOf<String, Destination<*>>()

    override fun registerFlow(
        id: FlowIdentifier?,
        flow: AppStateFlowDescription
    ) {
        // A null identifier is a valid key, and registering an identifier again replaces the
        // earlier flow.
        flowDescriptions[id] = flow
    }

    override fun <Argument : Any> register(
        destination: Destination<Argument>,
        content: @Composable (Argument) -> Unit
    ) {
        // The route is the destination's simple class name, so two destinations with equal names
        // share one entry.
        destinations[destination.getRoute()] = destination

        builder.composable(
            destination.getRoute(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            content = {
                val argument = remember { destination.getArgument(it) }
                val flowId = remember { it.savedStateHandle.get<FlowIdentifier>("flow") }
                val navigationAccess = remember {
                    NavigationAccessImpl(it, destinations, flowDescriptions, controller)
                }
                BackHandler {
                    // The system back press uses the same access object as the screen's own back
                    // navigation.
                    navigationAccess.goBack()
                }
                CompositionLocalProvider(
                    LocalNavigationAccess provides navigationAccess,
                    LocalFlowDescriptions provides flowDescriptions,
                    LocalFlowIdentifier provides flowId
                ) {
                    content(argument)
                }
            }
        )
    }
}
