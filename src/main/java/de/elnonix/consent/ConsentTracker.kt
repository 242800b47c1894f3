/*
 * Holds consent settings for a fixed set of tracking and ad services, plus custom items, and
 * switches each service on or off through callbacks the app registers. A Builder collects items,
 * callbacks and options, then writes them into the shared companion instance Default and at once
 * replays the stored consent state to the callbacks. Later calls such as checkAndDisplay build a
 * fresh ConsentInteractor from that shared state, so configure().apply() should run before them.
 * The interactor then either shows ConsentActivity or sends the current consent.
 */
package de.elnonix.consent

import android.content.Context
import android.content.Intent
import de.elnonix.consent.domain.ApiRepository
import de.elnonix.consent.domain.ConsentConfiguration
import de.elnonix.consent.domain.ConsentInteractor
import de.elnonix.consent.domain.ConsentItem
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.domain.LocalRepository
import de.elnonix.consent.domain.StringsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance is the companion object Default; every public
 * call runs against its mutable fields.
 */
open class ConsentTracker private constructor(
    internal var items: List<ConsentItem>,
    internal var callbacks: Map<ConsentItem.Id, (Boolean) -> (Unit)>,
    internal var delayConfig: NotifyDelayConfig,
    internal var privacyPolicyUrl: String,
    internal var appIdentifier: String,
    internal var appVersion: String,
    internal var enableTCF: Boolean,
    internal var useInformalLanguage: Boolean,
) {
    /**
     * Only reachable through configure, which passes the language flag used both for the item
     * texts below and for the tracker itself.
     */
    class Builder internal constructor(
        val context: Context,
        private val useInformalLanguage: Boolean
    ) {
        private var privacyPolicyUrl: String? = null

        /**
         * Items are kept in insertion order and duplicates are not filtered; callbacks are keyed
         * by id, so adding the same id twice lists the item twice but keeps only the last
         * callback.
         */
        private val items: MutableList<ConsentItem> = mutableListOf()
        private val callbacks: MutableMap<ConsentItem.Id, (Boolean) -> (Unit)> = mutableMapOf()

        private var notifyDelayConfig: NotifyDelayConfig = NotifyDelayConfig()

        private var enableTCF = true

        /**
         * Names and descriptions are resolved when each add method runs, so the formal or informal
         * wording is fixed at that moment.
         */
        private val stringsProvider: StringsProvider = StringsProvider(context, useInformalLanguage)

        fun setPrivacyPolicy(privacyPolicyUrl: String) = apply {
            this.privacyPolicyUrl = privacyPolicyUrl
        }

        fun addAdjustTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.adjust,
                name = stringsProvider.getString(R.string.consent_adjust_name),
                description = stringsProvider.getString(R.string.consent_adjust_description),
            )
            items.add(item)
            // Stores a bound reference to the callback's enableTracker, which performCallback
            // later calls with the item's enabled flag.
            callbacks[item.id] = callback::enableTracker
        }

        fun addFirebaseTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.firebase,
                name = stringsProvider.getString(R.string.consent_firebase_name),
                description = stringsProvider.getString(R.string.consent_firebase_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun addGoogleAdManager(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.googleAdManager,
                name = stringsProvider.getString(R.string.consent_google_ad_manager_name),
                description = stringsProvider.getString(R.string.consent_google_ad_manager_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun addIVWSurveyTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.survey,
                name = stringsProvider.getString(R.string.consent_survey_name),
                description = stringsProvider.getString(R.string.consent_survey_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun addSZMTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.szm,
                name = stringsProvider.getString(R.string.consent_szm_name),
                description = stringsProvider.getString(R.string.consent_szm_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun addTaboolaTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.taboola,
                name = stringsProvider.getString(R.string.consent_taboola_name),
                description = stringsProvider.getString(R.string.consent_taboola_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun addTrustedDialogTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                id = ConsentItem.Id.trustedDialog,
                name = stringsProvider.getString(R.string.consent_trusted_dialog_name),
                description = stringsProvider.getString(R.string.consent_trusted_dialog_description),
            )
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        /**
         * Lets the caller supply its own item; an id already registered by another add call has
         * its callback replaced.
         */
        fun addCustom(item: ConsentItem, callback: TrackerCallback) = apply {
            items.add(item)
            callbacks[item.id] = callback::enableTracker
        }

        fun setEnableTCF(enableTCF: Boolean) = apply {
            this.enableTCF = enableTCF
        }

        fun changeNotifyDelayConfig(notifyDelay: NotifyDelayConfig) = apply {
            notifyDelayConfig = notifyDelay
        }

        // Configures the shared Default instance and returns it
        fun apply(): ConsentTracker {
            // A privacy policy link is a precondition; without setPrivacyPolicy, apply throws
            // before anything in Default is changed.
            if (privacyPolicyUrl == null) throw IllegalStateException("Missing data privacy policy link")
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName must be non-null for the !! to pass, and it is cut to at most 20
            // characters, e.g. a 25-character version keeps its first 20.
            val appVersion = pInfo.versionName!!.take(20)
            val appIdentifier = context.packageName
            val tracker: ConsentTracker = Default
            // The Builder's own list and map are assigned by reference, so further add calls on
            // this same Builder also change what Default holds.
            tracker.items = items
            tracker.callbacks = callbacks
            tracker.delayConfig = notifyDelayConfig
            tracker.privacyPolicyUrl = privacyPolicyUrl!!
            tracker.appVersion = appVersion
            tracker.appIdentifier = appIdentifier
            tracker.enableTCF = enableTCF
            tracker.useInformalLanguage = useInformalLanguage
            // Runs last because it builds an interactor from appIdentifier, appVersion and
            // useInformalLanguage, which must already be set above.
            tracker.performCallbacks(context)
            return tracker
        }
    }

    /**
     * Reads the stored settings through a new interactor and hands each one to its registered
     * callback.
     */
    internal fun performCallbacks(context: Context) {
        performCallbacks(getConsentConfiguration(context).settings)
    }

    internal fun performCallbacks(settings: List<ConsentItemSetting>) {
        settings.forEach { performCallback(state = it) }
    }

    /**
     * Yields null and does nothing for settings whose id has no registered callback.
     */
    internal fun performCallback(state: ConsentItemSetting): Unit? =
        callbacks[state.id]?.invoke(state.enabled)

    fun checkAndDisplay(context: Context) {
        // Each call starts a new scope on the main thread that nothing cancels, so the check runs
        // fire-and-forget; the SupervisorJob keeps a failure inside this scope only.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            checkAndDisplayAsync(context)
        }
    }

    suspend fun checkAndDisplayAsync(context: Context) {
        val interactor = getInteractor(context)
        // The vendor list is refreshed before the decision, so shouldDisplayConsentNotification is
        // read after the refresh.
        interactor.refreshVendorList()

        if (interactor.shouldDisplayConsentNotification) {
            val intent = Intent(context, ConsentActivity::class.java)
            context.startActivity(intent)
        } else
            interactor.sendCurrentConsent()
    }

    /**
     * Creates new repositories on every call; until apply has run, ApiRepository receives the
     * empty identifier and version strings of Default.
     */
    internal fun getInteractor(context: Context): ConsentInteractor {
        val repository = LocalRepository(context)
        val apiRepository = ApiRepository(appIdentifier, appVersion, repository)
        return ConsentInteractor(
            tracker = this,
            apiRepository = apiRepository,
            localRepository = repository,
            stringsProvider = StringsProvider(context, useInformalLanguage)
        )
    }

    fun getConsentConfiguration(context: Context): ConsentConfiguration {
        return getInteractor(context).consentConfiguration
    }

    /**
     * Starts with no items or callbacks, empty strings, TCF off and formal language until a
     * Builder's apply fills it in.
     */
    companion object Default :
        ConsentTracker(emptyList(), emptyMap(), NotifyDelayConfig(), "", "", "", false, false)

    /**
     * The default argument reads the current flag, so reconfiguring keeps the earlier language
     * choice unless a new one is passed.
     */
    fun configure(context: Context, useInformalLanguage: Boolean = this.useInformalLanguage) =
        Builder(context = context, useInformalLanguage = useInformalLanguage)

    /**
     * Opens the consent screen without the check that checkAndDisplayAsync does first.
     */
    fun showConsentScreen(context: Context) {
        val intent = Intent(context, ConsentActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Delegates to a freshly built interactor, like removeTCF below.
     */
    fun removeConsent(context: Context) {
        getInteractor(context).removeConsent()
    }

    fun removeTCF(context: Context) {
        getInteractor(context).removeTCF()
    }
}
