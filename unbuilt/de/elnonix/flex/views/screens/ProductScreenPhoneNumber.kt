package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState

/**
 * Null when the state has no mobileNumber.
 */
object ProductScreenPhoneNumber : (CustomerState) -> String? by property@{ state ->
    state.mobileNumber?.number
}
