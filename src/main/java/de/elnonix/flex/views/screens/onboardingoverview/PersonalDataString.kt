/*
 * Forwards the customer's personalDataString, or null when no customer is set.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState

internal val CustomerState.personalDataString: String?
    get() = customer?.personalDataString
