/*
 * Mirrors the app state into Firebase Analytics user properties and turns app events into named
 * analytics events. start launches four collectors on a main-thread scope, and each derives one
 * value from the store's state flow and writes it as a user property. track and trackScreen are
 * called directly: each builds a Bundle and logs it at once. SimOrdered and LineActivated events
 * also read the store's current state.
 */
package de.elnonix.flex.tracking

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import de.elnonix.flex.models.appstate.activeTariff
import de.elnonix.flex.models.appstate.isLineActive
import de.elnonix.flex.models.appstate.isProductPendingTermination
import de.elnonix.flex.models.appstate.isProductTerminated
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.appstatestore.getState
import de.elnonix.flex.tracking.TrackingParameter.ActionType
import de.elnonix.flex.tracking.TrackingParameter.AdConsent
import de.elnonix.flex.tracking.TrackingParameter.CurrentCustomerProduct
import de.elnonix.flex.tracking.TrackingParameter.MNPNumber
import de.elnonix.flex.tracking.TrackingParameter.PoolNumber
import de.elnonix.flex.tracking.TrackingParameter.Status
import de.elnonix.flex.tracking.TrackingParameter.Tariff
import de.elnonix.flex.tracking.TrackingParameter.UpdateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FirebaseTracker(private val store: AppStateStore) : Tracker {

    /**
     * Nothing shown cancels this scope, so collectors launched by start are never stopped here.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * A missing customer counts as no consent and maps to Nonvoice. There is no
     * distinctUntilChanged here, so every store emission rewrites the property, even when the
     * result is unchanged.
     */
    private val adConsentFlow = store.stateFlow.map {
        val hasConsent = it.customerState.customer?.hasMarketingConsent ?: false
        if (hasConsent) AdvertisingClass.Voice else AdvertisingClass.Nonvoice
    }

    private val customerStateFlow = store.stateFlow.map {
        with(it.customerState) {
            // The branches are checked in order. A state that is both terminated and line-active
            // reports Terminated, and Initial is used only when none of the three flags hold.
            when {
                isProductTerminated -> CustomerState.Terminated
                isLineActive -> CustomerState.Active
                isProductPendingTermination -> CustomerState.PendingTermination
                else -> CustomerState.Initial
            }
        }
    }

    /**
     * This yields null whenever there is no active tariff or any step in the chain is null.
     */
    private val tariffLabelFlow = store.stateFlow.map { it.customerState.activeTariff?.productService?.label?.value }

    /**
     * Each parameter writes its own key(s) into one shared bundle. With no parameters, for example
     * Contact, the event is logged with an empty bundle.
     */
    private fun logEvent(name: EventName, vararg parameters: TrackingParameter) {
        val bundle = Bundle()
        parameters.forEach {
            it.addToBundle(bundle)
        }
        Firebase.analytics.logEvent(name.value, bundle)
        Log.d("FirebaseTracker", "tracking event: ${name.value}")
    }

    // keeps the analytics user properties in sync with the app state
    private suspend fun observeCustomerState() = coroutineScope {
        // awaitAll returns only once all four collectors finish. Under coroutineScope, a failure
        // in one collector cancels the other three.
        awaitAll(
            async {
                customerStateFlow.collect {
                    Firebase.analytics.setUserProperty("customer_state", it.rawValue)
                }
            },
            async {
                tariffLabelFlow.collect {
                    // Passing null clears the property, so an empty label is treated like a
                    // missing tariff rather than stored as "".
                    if (it.isNullOrEmpty()) Firebase.analytics.setUserProperty("current_tariff", null)
                    else Firebase.analytics.setUserProperty("current_tariff", it)
                }
            },
            async {
                // Only this collector skips repeats: the two properties are written again only
                // when the product differs by equality from the last one.
                store.stateFlow.map { it.product }.distinctUntilChanged().collect {
                    Firebase.analytics.setUserProperty("product_id", it.id.value)
                    Firebase.analytics.setUserProperty("product_label", it.label)
                }
            },
            async {
                adConsentFlow.collect {
                    Firebase.analytics.setUserProperty("advertising_class", it.rawValue)
                }
            }
        )
    }

    override fun start() {
        // Each call launches another full set of four collectors, so calling start twice writes
        // every property twice per state change.
        scope.launch {
            observeCustomerState()
        }
    }

    override fun trackScreen(screenName: ScreenName) {
        Log.d("FirebaseTracker", "tracking screen view event: ${screenName.rawValue}")
        // The screen's raw value fills both the screen name and screen class parameters.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenName.rawValue,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenName.rawValue
        )
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun track(event: Event) {
        // Several events share one event name and are told apart by an ActionType or UpdateType
        // string. TariffChange, TerminateProduct and DeleteAccount all log contract_action.
        when (event) {
            is Event.Signup -> logEvent(EventName.CreateUser, Status(event.status))
            is Event.SelectPoolNumber -> logEvent(EventName.SelectNumber, PoolNumber)
            is Event.SelectMNP -> logEvent(EventName.SelectNumber, MNPNumber)
            is Event.TariffChange -> logEvent(EventName.ContractAction, ActionType("Tarifwechsel"), Status(event.status))
            is Event.TerminateProduct -> logEvent(EventName.ContractAction, ActionType("Kündigung Vertrag"), Status(event.status))
            is Event.DeleteAccount -> logEvent(EventName.ContractAction, ActionType("Kontolöschung"), Status(event.status))
            is Event.WillChangeAdConsent -> logEvent(EventName.ChangeAdConsent, AdConsent(if (event.hasConsent) AdvertisingClass.Voice else AdvertisingClass.Nonvoice))
            is Event.UpdateAddress -> logEvent(EventName.UserDataUpdate, Status(event.status))
            is Event.ChangePassword -> logEvent(EventName.UserDataUpdate, Status(event.status), UpdateType("Passwortänderung"))
            is Event.ChangePaypal -> logEvent(EventName.UserDataUpdate, Status(event.status), UpdateType("Paypal-Änderung"))
            is Event.SimLocked -> logEvent(EventName.ServiceAction, ActionType("SIM sperren"))
            is Event.SimUnlocked -> logEvent(EventName.ServiceAction, ActionType("SIM entsperren"))
            is Event.Contact -> logEvent(EventName.Contact)
            is Event.VoiceChat -> logEvent(EventName.VoiceChat)
            is Event.Referral -> logEvent(EventName.Referral)
            is Event.SimOrdered -> {
                // The product and tariff come from the store's state at the moment of the call. A
                // null active tariff passes null into Tariff.
                logEvent(
                    EventName.SimOrder,
                    CurrentCustomerProduct(store.getState().customerState.customerProduct),
                    Tariff(store.getState().customerState.activeTariff?.productService)
                )
            }
            is Event.LineActivated -> {
                logEvent(
                    EventName.Activate,
                    CurrentCustomerProduct(store.getState().customerState.customerProduct),
                    Tariff(store.getState().customerState.activeTariff?.productService)
                )
            }
            // PersonalDataStarted and ChangeSepa are not sent to Firebase.
            else -> Unit
        }
    }
}

/**
 * Each value is the exact event name sent to Firebase, so renaming one changes the reported event.
 */
private enum class EventName(val value: String) {
    CreateUser("create_user"),
    SelectNumber("select_number"),
    ContractAction("contract_action"),
    ChangeAdConsent("change_ad_consent"),
    UserDataUpdate("user_data_update"),
    ServiceAction("service_action"),
    Contact("contact"),
    VoiceChat("voice_chat"),
    Referral("referral"),
    SimOrder("sim_order"),
    Activate("activate")
}

/**
 * The customer's state as the analytics user property "customer_state" reports it.
 */
private enum class CustomerState(val rawValue: String) {
    /**
     * This is the fallback used when the product is neither terminated, line-active nor pending
     * termination.
     */
    Initial("initial"),
    Active("active"),
    PendingTermination("pending_termination"),
    Terminated("terminated")
}
