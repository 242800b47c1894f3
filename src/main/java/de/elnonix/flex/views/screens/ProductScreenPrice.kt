/*
 * Reads the price of the active tariff's product service; null if activeTariff or productService
 * is missing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.activeTariff

object ProductScreenPrice : (CustomerState) -> Price? by property@{ state ->
    state.activeTariff?.productService?.price
}
