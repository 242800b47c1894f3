/*
 * Takes the whole AppState and returns its isTerminationAvailable flag unchanged.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.isTerminationAvailable

object ProductScreenShowTerminate : (AppState) -> Boolean by property@{ state ->
    state.isTerminationAvailable
}
