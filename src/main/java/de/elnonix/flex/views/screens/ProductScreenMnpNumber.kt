/*
 * Yields mnp.sourceContract.mobileNumber, or null as soon as any link in that chain is null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.CustomerState

object ProductScreenMnpNumber : (CustomerState) -> PhoneNumber? by property@{ state ->
    state.mnp?.sourceContract?.mobileNumber
}
