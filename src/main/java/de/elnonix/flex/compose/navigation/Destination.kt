package de.elnonix.flex.compose.navigation

import androidx.navigation.NavBackStackEntry
import de.elnonix.flex.network.log.NetworkDebugLogEntry
import kotlin.reflect.KClass

/**
 * Describes a destination which can be added to the navigation graph.
 * @param argumentOptional 'true' when an argument isn't necessary to navigate to the destination.
 * @param argumentType The type of the argument that can be passed. Use [Unit] if no argument is needed.
 * @param Argument The type of the argument that can be passed. [argumentType] is simply a
 * variant of this type that can be given as parameter for reified generics.
 */
abstract class Destination<Argument : Any>(
    private val argumentOptional : Boolean,
    private val argumentType : KClass<*>
) {
    /**
     * Returns the route used to navigate to the destination.
     * @throws IllegalStateException if a route couldn't be determined.
     */
    fun getRoute() = this::class.simpleName
        ?: throw IllegalStateException("Route for $this couldn't be determined")

    /**
     * Returns 'true' when an argument isn't necessary to navigate to the destination.
     */
    fun isArgumentOptional() = argumentOptional

    /**
     * Sets the [argument] for the [backStackEntry].
     * The argument can be retrieved by calling [getArgument].
     */
    internal open fun setArgument(argument: Argument, backStackEntry: NavBackStackEntry) {
        // Every entry stores its argument under the one fixed key "argument", which getArgument
        // reads back. Setting it again on the same entry replaces the earlier value.
        backStackEntry.savedStateHandle["argument"] = argument
    }

    /**
     * Returns the argument associated with this [backStackEntry].
     * @throws IllegalStateException if no argument is associated with this entry.
     */
    internal open fun getArgument(backStackEntry: NavBackStackEntry): Argument =
        backStackEntry.savedStateHandle.get<Argument>("argument")
            ?: error("Argument of type $argumentType is missing from route ${getRoute()}")

    /**
     * Implementation of [Destination] which is meant to be used for destinations that
     * have no arguments in order to simplify the implementation.
     */
    abstract class NoArguments(argumentOptional : Boolean) : Destination<Unit>(argumentOptional, Unit::class) {
        // Nothing is stored for Unit, so these destinations never need a saved argument to be
        // navigated to.
        final override fun setArgument(argument: Unit, backStackEntry: NavBackStackEntry) = Unit
        // Returns Unit without reading the entry, so the missing-argument error of the base class
        // can never be raised for these destinations.
        final override fun getArgument(backStackEntry: NavBackStackEntry) = Unit
    }

    /** General description for destinations that require a log entry as argument. */
    object NetworkDebugLogDetails : Destination<NetworkDebugLogEntry>(true, NetworkDebugLogEntry::class)
    /** Description for the screen that displays all network requests. */
    object NetworkDebugLog : NoArguments(true)
    /** Description for the screen that allows configuring the debug options. */
    object Debug : NoArguments(true)
}
