/*
 * Reads the label of the selected delivery provider from CustomerState, yielding null if the
 * delivery, the selected provider or its label is missing.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.delivery

internal object ProviderLabelSelector : (CustomerState) -> String? {
    override fun invoke(selector: CustomerState): String? = selector.delivery?.selectedProvider?.providerLabel
}
