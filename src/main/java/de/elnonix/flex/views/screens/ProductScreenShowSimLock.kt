/*
 * Backs the SimLock check with the state's isLineBarringAvailable flag, unchanged.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.isLineBarringAvailable

object ProductScreenShowSimLock : (CustomerState) -> Boolean by property@{ state ->
    state.isLineBarringAvailable
}
