/*
 * Takes the whole AppState, not a CustomerState, and returns its isTariffChangeAvailable flag.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.isTariffChangeAvailable

object ProductScreenShowChangeTariff : (AppState) -> Boolean by property@{ state ->
    state.isTariffChangeAvailable
}
