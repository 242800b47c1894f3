/*
 * Returns a copy of the app state with deviceVirtualSim set to false and other fields unchanged.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

internal object ActivateSimMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(
        deviceVirtualSim = false
    )
}
