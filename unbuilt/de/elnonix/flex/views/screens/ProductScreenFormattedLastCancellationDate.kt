package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.getTermInformationIfNotOutdated

/**
 * Null when term information is missing or outdated, or lacks lastTermination.
 */
object ProductScreenFormattedLastCancellationDate : (CustomerState) -> String? by property@{ state ->
    state.getTermInformationIfNotOutdated()?.lastTermination?.toLocalizedDate()
}
