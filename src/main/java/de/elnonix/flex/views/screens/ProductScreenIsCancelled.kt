/*
 * Exposes isProductTerminatedOrPendingTermination as a function of the customer state, so callers
 * can pass it.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination

object ProductScreenIsCancelled : (CustomerState) -> Boolean by property@{ state ->
    state.isProductTerminatedOrPendingTermination
}
