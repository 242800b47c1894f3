/*
 * Reads the customer's id value from CustomerState; the result is null when the customer or its id
 * is absent.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState

object CustomerIdSelector: (CustomerState) -> String? {
    override fun invoke(state: CustomerState): String? = state.customer?.id?.value
}
