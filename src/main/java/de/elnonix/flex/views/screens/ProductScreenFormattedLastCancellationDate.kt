/*
 * Gives lastTermination from termInformationIfNotOutdated as a localized string; any null along
 * the chain yields null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.termInformationIfNotOutdated

object ProductScreenFormattedLastCancellationDate : (CustomerState) -> String? by property@{ state ->
    state.termInformationIfNotOutdated?.lastTermination?.toLocalizedDate()
}
