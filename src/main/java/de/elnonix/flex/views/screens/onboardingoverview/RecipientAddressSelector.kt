/*
 * Formats the customer's address as multiline text, or returns "-" when the customer or the
 * address is null.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.customer.format

internal object RecipientAddressSelector : (CustomerState) -> String {
    override fun invoke(selector: CustomerState): String = selector.customer?.address?.format(multiline = true) ?: "-"
}
