/*
 * Yields the number inside the state's mobileNumber, or null when mobileNumber is null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.CustomerState

object ProductScreenPhoneNumber : (CustomerState) -> PhoneNumber? by property@{ state ->
    state.mobileNumber?.number
}
