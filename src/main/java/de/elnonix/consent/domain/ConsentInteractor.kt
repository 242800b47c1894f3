/*
 * Decides whether the consent prompt must be shown and stores the user's choices.
 * saveVendorSettings writes a ConsentStoreModel with a re-ask date to localRepository and saves or
 * clears the TCF model. It then runs the tracker callbacks and uploads the config on an IO
 * coroutine. shouldDisplayConsentNotification reads the stored model back and checks four things:
 * expiry, a changed item set, a library version bump and changed vendor lists. Reading it also
 * overwrites the stored version, so a version bump counts only on the first read after an update.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.BuildConfig
import de.elnonix.consent.ConsentTracker
import de.elnonix.consent.tcf.TCModel
import de.elnonix.consent.tcf.Vendor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

internal class ConsentInteractor(
    private val tracker: ConsentTracker,
    private val apiRepository: ApiRepository,
    private val localRepository: LocalRepository,
    val stringsProvider: StringsProvider
) {

    /**
     * Uploads started by saveVendorSettings run here without the caller waiting for them.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Picks the allAccepted delay only when every setting is enabled, which includes an empty
     * list, and the partiallyAccepted delay otherwise. The delay is added to the current time, so
     * a field of DAY_OF_MONTH with a value of 30 gives a date 30 days from now.
     */
    private fun getUpdateAfter(trackers: List<ConsentItemSetting>): Date {
        val delay = if (trackers.all { it.enabled }) {
            tracker.delayConfig.allAccepted
        } else {
            tracker.delayConfig.partiallyAccepted
        }
        val calendar = Calendar.getInstance()
        calendar.add(delay.field, delay.value)
        return calendar.time
    }

    private fun isAfterSetTime(trackerStoreModel: ConsentStoreModel): Boolean =
        Calendar.getInstance().time.time > trackerStoreModel.updateAfter.time

    /**
     * Returns true when TCF is on but no TC string is stored, and false when no vendor list has
     * been fetched. Otherwise it compares the last saved and current vendors for each enabled
     * item. If nothing was ever saved, lastSaved is null, so any enabled item counts as a change.
     */
    private fun isTCFOutDated(): Boolean {
        if (!tracker.enableTCF) return false
        if (!localRepository.hasTCString) return true

        val lastSavedVendorList = localRepository.lastSavedVendorList
        val currentVendorList = localRepository.currentVendorList ?: return false

        consentConfiguration.settings.forEach {
            if (it.enabled) {
                val lastSaved = lastSavedVendorList?.getVendors(it.id)
                val current = currentVendorList.getVendors(it.id)
                if (lastSaved != current) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares sets of ids, so an item that was added or removed triggers the check, while order
     * and duplicates are ignored.
     */
    private fun newTrackerAdded(storedTrackers: ConsentStoreModel): Boolean =
        storedTrackers.entries.map { it.itemId }.toSet() != tracker.items.map { it.id }.toSet()

    private fun saveTCFConsent(settings: List<ConsentItemSetting>, updateDate: Date) {
        // With TCF off, any stored TC data is deleted instead of saved.
        if (!tracker.enableTCF) return removeTCF()

        // Records the vendor list that was used, so isTCFOutDated can later detect when the
        // current list differs from it.
        val currentVendorList = localRepository.currentVendorList ?: VendorList.fallback
        val model = TCModel(
            createDate = updateDate,
            acceptedVendors = settings
                .filter { it.enabled }
                .flatMap { currentVendorList.getVendors(it.id) }
                .toSet(),
            vendorListVersion = currentVendorList.vendorListVersion
        )
        localRepository.save(model)
        localRepository.lastSavedVendorList = currentVendorList
    }

    /**
     * A version upgrade asks again only when the user declined at least one item, so someone who
     * accepted everything is not asked.
     */
    private fun showOnVersionUpdate(
        storedTrackers: ConsentStoreModel,
        localVersion: Int,
        currentVersion: Int
    ): Boolean = currentVersion > localVersion && storedTrackers.entries.any { !it.enabled }

    internal val consentConfiguration: ConsentConfiguration
        get() {
            val trackerConfig = localRepository.trackerConfig
            // Settings come from tracker.items, so stored entries for items that are no longer
            // configured are dropped.
            val trackerConfigs = tracker.items.map {
                val trackerConfigEntry = trackerConfig.isEnabled(it.id)
                ConsentItemSetting(it, trackerConfigEntry)
            }
            return ConsentConfiguration(
                trackerConfig.lastUpdate, trackerConfigs
            )
        }

    internal val shouldDisplayConsentNotification: Boolean
        get() = with(localRepository) {
            val trackerConfig = trackerConfig
            val localVersion = storedVersion
            val currentVersion = BuildConfig.LIB_VERSION
            // The new version is stored before the checks run, so the next read sees no upgrade.
            // The || chain stops at the first check that returns true.
            storedVersion =  currentVersion
            isAfterSetTime(trackerConfig)
                    || newTrackerAdded(trackerConfig)
                    || showOnVersionUpdate(trackerConfig, localVersion, currentVersion)
                    || isTCFOutDated()
        }

    internal fun getVendors(itemId: ConsentItem.Id): Set<Vendor> {
        val vendorList = localRepository.currentVendorList ?: VendorList.fallback
        return vendorList.getVendors(itemId)
    }

    /**
     * Refresh the vendor list if there is no list saved on the device or if the saved list is old
     */
    internal suspend fun refreshVendorList() {
        if (tracker.enableTCF) {
            val currentVendorList = localRepository.currentVendorList
            // Fetches only when TCF is on and the cached list is missing or old.
            if (currentVendorList == null || currentVendorList.isOutDated()) {
                apiRepository.refreshVendorList()
            }
        }
    }

    /**
     * Remove the users given consent
     */
    internal fun removeConsent() {
        // Saving everything as disabled still runs the callbacks and the upload. removeTCF then
        // deletes the empty TCF model that may just have been written.
        saveVendorSettings(
            tracker.items.map { ConsentItemSetting(it, false) }
        )
        removeTCF()
    }

    /**
     * Remove the the TCF model from the device
     */
    internal fun removeTCF() {
        localRepository.removeTCF()
    }

    /**
     * Saves the consent with the defined settings to the device
     * @param settings List of [ConsentItemSetting] that will be used to store the consent.
     */
    internal fun saveVendorSettings(settings: List<ConsentItemSetting>) {
        // The same timestamp serves as lastUpdate and as the TCModel createDate.
        val updateDate = Calendar.getInstance().time
        val trackerConfig = ConsentStoreModel(
            lastUpdate = updateDate,
            updateAfter = getUpdateAfter(settings),
            entries = settings.map { ConsentStoreEntry(it.id, it.enabled) }
        )

        localRepository.trackerConfig = trackerConfig
        saveTCFConsent(settings, updateDate)
        tracker.performCallbacks(settings)
        // The upload does not block this call, and its result is not checked here.
        scope.launch {
            apiRepository.sendUpdateTrackers(trackerConfig)
        }
    }

    /**
     * Send the currently stored consent
     */
    internal suspend fun sendCurrentConsent() {
        // Sends the stored config as it is, without recomputing the re-ask date.
        apiRepository.sendUpdateTrackers(localRepository.trackerConfig)
    }
}
