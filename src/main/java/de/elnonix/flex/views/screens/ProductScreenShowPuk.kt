/*
 * Exposes the state's isPUKAvailable flag as a CustomerState-to-Boolean function.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.isPUKAvailable

object ProductScreenShowPuk : (CustomerState) -> Boolean by property@{ state ->
    state.isPUKAvailable
}
