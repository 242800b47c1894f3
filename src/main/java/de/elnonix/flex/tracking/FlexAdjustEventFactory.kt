/*
 * Maps AdjustTracker's enum values to Adjust events, each with a fixed token. Six of the nine
 * values are mapped. ROUTER_ORDERED, ACCOUNT_DELETED and PAUSE_STARTED fall to else and yield
 * null, which trackEvent drops. Order, SIM activation and cancellation events also carry the
 * customer product id, read from app state when the event is created.
 */
package de.elnonix.flex.tracking

import com.adjust.sdk.AdjustEvent
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.getState

class FlexAdjustEventFactory(private val appStateProvider: AppStateProvider) : AdjustTracker.AdjustEventFactory {

    /**
     * Adds the parameters in list order. An empty list gives a bare event with only the token.
     */
    private fun buildEvent(eventToken: String, parameters: List<Pair<String, String>>): AdjustEvent =
        AdjustEvent(eventToken).apply {
            parameters.forEach { parameter ->
                addPartnerParameter(parameter.first, parameter.second)
            }
        }

    /**
     * Returns null when there is no customer product. listOfNotNull then gives an empty list, so
     * the event is still built without the parameter.
     */
    private fun customerProductParameter(): Pair<String, String>? =
        appStateProvider.getState().customerState.customerProduct?.let {
            Pair("customerProductId", it.id.value)
        }

    override fun createEvent(trackingEvent: AdjustTracker.AdjustTrackingEvent): AdjustEvent? {
        return when (trackingEvent) {
            AdjustTracker.AdjustTrackingEvent.PERSONAL_DATA_START -> buildEvent("adfjwu", emptyList())
            AdjustTracker.AdjustTrackingEvent.REGISTER_SUCCESS -> buildEvent("t5ylrv", emptyList())
            AdjustTracker.AdjustTrackingEvent.SIGN_UP_START -> buildEvent("iuioiz", emptyList())
            AdjustTracker.AdjustTrackingEvent.ORDER_SUCCESS -> buildEvent("vkp2hm", listOfNotNull(customerProductParameter()))
            AdjustTracker.AdjustTrackingEvent.SIM_ACTIVATED -> buildEvent("pquvy4", listOfNotNull(customerProductParameter()))
            AdjustTracker.AdjustTrackingEvent.CONTRACT_CANCELLED -> buildEvent("xxwwnf", listOfNotNull(customerProductParameter()))
            else -> null
        }
    }
}
