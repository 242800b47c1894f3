/*
 * Hosts the navigation graph, starting at the given destination, and lets the caller's configure
 * block register destinations through a registry bound to the nav controller. It also watches
 * dashboard availability to send the user back to the start.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.appstate.isDashboardAvailable

/**
 * Defaults to an empty map, so reads outside a provider find no descriptions; keys may be null.
 */
val LocalFlowDescriptions = compositionLocalOf<Map<FlowIdentifier?, AppStateFlowDescription>> { mutableMapOf() }

/**
 * Null when no provider sets a flow.
 */
val LocalFlowIdentifier = compositionLocalOf<FlowIdentifier?> { null }

@Composable
fun AppNavigation(startDestination: Destination<*>, configure: DestinationRegistry.() -> Unit) {
    val navController = rememberNavController()
    // Recomputed from app state; each change relaunches the effect below.
    val isSignedIn by rememberAppState { isDashboardAvailable }
    val easing = FastOutSlowInEasing
    // Milliseconds, shared by all four transitions.
    val duration = 250

    // Return to the start destination once the dashboard is no longer available; where it
    // already shows, it is not added again.
    LaunchedEffect(isSignedIn) {
        // Also runs on first composition, so a false value at launch navigates too.
        when (isSignedIn) {
            false -> navController.navigate(startDestination.getRoute()) { launchSingleTop = true }
            true -> Unit
        }
    }

    // Offsets use the full width: a push enters from the right and leaves left, a pop reverses
    // both.
    NavHost(
        navController = navController,
        startDestination = startDestination.getRoute(),
        enterTransition = {
            slideInHorizontally(animationSpec = tween(duration, easing = easing)) { it }
        },
        exitTransition = {
            slideOutHorizontally(animationSpec = tween(duration, easing = easing)) { -it }
        },
        popEnterTransition = {
            slideInHorizontally(animationSpec = tween(duration, easing = easing)) { -it }
        },
        popExitTransition = {
            slideOutHorizontally(animationSpec = tween(duration, easing = easing)) { it }
        }
    ) {
        // Built inside the graph builder so routes registered by configure land in this NavHost's
        // graph.
        val registry = DestinationRegistryImpl(navController, this)
        registry.configure()
    }
}
