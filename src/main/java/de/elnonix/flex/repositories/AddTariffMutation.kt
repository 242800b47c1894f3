/*
 * Stores the given picked tariff in a copy of the local app state, replacing any earlier pick.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.PickedTariff

internal class AddTariffMutation(private val tariff: PickedTariff) : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(pickedTariff = tariff)
}
