/*
 * Decides whether the real phone number is shown: the line must be ordered or terminated, with no
 * MNP state active.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.models.appstate.hasMNPFailed
import de.elnonix.flex.models.appstate.isMNPInProgress
import de.elnonix.flex.models.appstate.isMNPOrderNeeded
import de.elnonix.flex.models.appstate.isProductTerminated

/**
 * When the first clause holds, this is true exactly when ProductScreenShowTempNumber is false; if
 * it fails and no MNP flag is set, neither shows.
 */
object ProductScreenShowNumber : (CustomerState) -> Boolean by property@{ state ->
    (state.hasLineBeenOrdered || state.isProductTerminated)
        && !state.isMNPInProgress
        && !state.isMNPOrderNeeded
        && !state.hasMNPFailed
}
