/*
 * True once the line has been ordered or the product is terminated, so details stay visible after
 * termination.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.models.appstate.isProductTerminated

object ProductScreenShowContractDetails : (CustomerState) -> Boolean by property@{ state ->
    state.hasLineBeenOrdered || state.isProductTerminated
}
