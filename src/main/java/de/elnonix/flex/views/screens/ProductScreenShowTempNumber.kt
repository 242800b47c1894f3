/*
 * True while any MNP flag is set: in progress, order needed or failed. It mirrors the MNP part of
 * ProductScreenShowNumber, which needs all three false.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.hasMNPFailed
import de.elnonix.flex.models.appstate.isMNPInProgress
import de.elnonix.flex.models.appstate.isMNPOrderNeeded

object ProductScreenShowTempNumber : (CustomerState) -> Boolean by property@{ state ->
    state.isMNPInProgress
        || state.isMNPOrderNeeded
        || state.hasMNPFailed
}
