/*
 * Selects the customer's full name from CustomerState, or "-" when no customer is present.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState

internal object FullNameSelector : (CustomerState) -> String {
    override fun invoke(selector: CustomerState): String = selector.customer?.fullName ?: "-"
}
