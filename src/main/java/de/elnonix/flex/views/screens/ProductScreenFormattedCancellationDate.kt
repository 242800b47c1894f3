/*
 * Gives the product end date as a localized string, or null.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.appstate.CustomerState

object ProductScreenFormattedCancellationDate : (CustomerState) -> String? by property@{ state ->
    state.customerProduct?.endDate?.toLocalizedDate()
}
