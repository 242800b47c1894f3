/*
 * Clears the picked tariff in a copy of the app state, undoing AddTariffMutation.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState

internal object ResetTariffMutation : (LocalAppState) -> LocalAppState {
    override fun invoke(localAppState: LocalAppState) = localAppState.copy(pickedTariff = null)
}
