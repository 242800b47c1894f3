/*
 * Returns the price of the active tariff's product service, or null when the active tariff, its
 * product service or the price is missing.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.activeTariff

internal object TariffPriceSelector : (CustomerState) -> Price? {
    override fun invoke(customerState: CustomerState): Price? = customerState.activeTariff?.productService?.price
}
