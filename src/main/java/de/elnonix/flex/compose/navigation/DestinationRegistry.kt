package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable

/**
 * Can be used to add destinations to the navigation graph this interface
 * is implemented for.
 */
interface DestinationRegistry {
    /**
     * Registers the [destination] and associates the given [content]
     * builder as screen contents.
     *
     * @param destination Describes a new destination which should be added to the
     * navigation graph this registry is created for.
     * @param content Must create a [Composable] screen for [destination]
     * with the given parameter.
     */
    fun <Argument : Any> register(
        destination : Destination<Argument>,
        content : @Composable (Argument) -> Unit
    )

    /**
     * Registers the [flow] with the given identifier.
     *
     * @param id The [FlowIdentifier] used to identify the flow.
     * @param flow The description of the flow.
     */
    fun registerFlow(
        id : FlowIdentifier?,
        flow : AppStateFlowDescription
    )
}
