package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.getActiveTariff

/**
 * Null without an active tariff or its product service.
 */
object ProductScreenPrice : (CustomerState) -> Int? by property@{ state ->
    state.getActiveTariff()?.productService?.price
}
