/*
 * Returns the name of the active tariff's product service, or null when either is missing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.activeTariff

object ProductScreenTariffVolume : (CustomerState) -> String? by property@{ state ->
    state.activeTariff?.productService?.name
}
