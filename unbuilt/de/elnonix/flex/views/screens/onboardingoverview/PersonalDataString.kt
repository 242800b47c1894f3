package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState

/**
 * Null when no customer is set; otherwise the customer's own string.
 */
private val CustomerState.personalDataString: String?
    get() = customer?.personalDataString
