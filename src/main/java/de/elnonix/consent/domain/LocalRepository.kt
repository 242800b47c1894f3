/*
 * Persists consent state in two SharedPreferences stores: the app's default preferences, which
 * receive the IABTCF_ keys defined by the IAB TCF standard, and a private named file holding this
 * library's version, tracker config, device UUID and two vendor list snapshots. save writes the
 * TCF keys from a TCModel and removeTCF deletes exactly those keys. hasTCString reads one of them,
 * but only once, when the repository is built.
 */
package de.elnonix.consent.domain

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import de.elnonix.consent.tcf.TCModel
import de.elnonix.consent.tcf.toBinaryString
import de.elnonix.consent.tcf.toTCEncodablePurpose
import de.elnonix.consent.tcf.toTCEncodableSpecialFeature
import de.elnonix.consent.tcf.toTCEncodableVendor
import de.elnonix.consent.tcf.toTCString

import java.util.UUID

internal class LocalRepository(val context: Context) {

    private val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Evaluated once at construction, so a later save or removeTCF does not change it for this
     * instance.
     */
    val hasTCString: Boolean = defaultSharedPreferences.getString("IABTCF_TCString", null) != null

    /**
     * Returns 0 when nothing has been stored yet.
     */
    var storedVersion: Int
        get() = sharedPreferences.getInt(KEY_STORED_LIB_VERSION, 0)
        set(value) {
            // The core-ktx edit block ends with apply by default, so the write is queued
            // asynchronously.
            sharedPreferences.edit { putInt(KEY_STORED_LIB_VERSION, value) }
        }

    var trackerConfig: ConsentStoreModel
        get() {
            // Falls back to an empty JSON object when the key is absent, so a first read parses
            // "{}" rather than failing on null.
            val json = sharedPreferences.getString(KEY_CONSENT_TRACKER, "{}")!!
            return ConsentStoreModel.parse(json)
        }
        set(value) {
            val json = ConsentStoreModel.stringify(value)
            sharedPreferences.edit { putString(KEY_CONSENT_TRACKER, json) }
        }

    private var uuid: String? = null

    /**
     * Reads or generates the ID only on the first call and caches it in the field. A freshly
     * generated random UUID is persisted, so later instances read the same value back.
     */
    fun getOrCreateUUID(): String {
        if (uuid == null) {
            if (sharedPreferences.contains(KEY_UUID)) {
                uuid = sharedPreferences.getString(KEY_UUID, "")
            } else {
                uuid = UUID.randomUUID().toString()
                sharedPreferences.edit { putString(KEY_UUID, uuid) }
            }
        }
        return uuid!!
    }

    var currentVendorList: VendorList?
        get() {
            // Each read parses the stored JSON anew.
            val json = sharedPreferences.getString(KEY_CURRENT_VENDOR_LIST, null)
            return if (json != null) VendorList.parseJson(json) else null
        }
        set(value) {
            // Assigning null passes a null string, which SharedPreferences treats as removing the
            // key, so the getter returns null again.
            sharedPreferences.edit { putString(KEY_CURRENT_VENDOR_LIST, value?.toJsonString()) }
        }

    /**
     * Stored under a separate key from currentVendorList, so both snapshots can exist side by
     * side.
     */
    var lastSavedVendorList: VendorList?
        get() {
            val json = sharedPreferences.getString(KEY_LAST_SAVED_VENDOR_LIST, null)
            return if (json != null) VendorList.parseJson(json) else null
        }
        set(value) {
            sharedPreferences.edit { putString(KEY_LAST_SAVED_VENDOR_LIST, value?.toJsonString()) }
        }

    /**
     * Removes the same thirteen keys that save writes and leaves the private preference file
     * untouched.
     */
    fun removeTCF() {
        defaultSharedPreferences.edit {
            remove("IABTCF_gdprApplies")
                .remove("IABTCF_TCString")
                .remove("IABTCF_CmpSdkID")
                .remove("IABTCF_CmpSdkVersion")
                .remove("IABTCF_PolicyVersion")
                .remove("IABTCF_PublisherCC")
                .remove("IABTCF_PurposeOneTreatment")
                .remove("IABTCF_UseNonStandardStacks")
                .remove("IABTCF_VendorConsents")
                .remove("IABTCF_VendorLegitimateInterests")
                .remove("IABTCF_PurposeConsents")
                .remove("IABTCF_PurposeLegitimateInterests")
                .remove("IABTCF_SpecialFeaturesOptIns")
        }
    }

    /**
     * All thirteen keys are written in a single edit, so they are applied together.
     */
    fun save(model: TCModel) {
        defaultSharedPreferences.edit {
            putInt("IABTCF_gdprApplies", 1) // static value
            putString("IABTCF_TCString", model.toTCString())
            putInt("IABTCF_CmpSdkID", model.cmp.id)
            putInt("IABTCF_CmpSdkVersion", model.cmp.version)
            putInt("IABTCF_PolicyVersion", model.globalVendorList.policyVersion.value)
            putString("IABTCF_PublisherCC", model.publisherCC.value)
            // Boolean flags are stored as integers; for example, purposeOneTreatment set to true
            // is stored as 1.
            putInt("IABTCF_PurposeOneTreatment", if (model.purposeOneTreatment) 1 else 0)
            putInt("IABTCF_UseNonStandardStacks", if (model.useNonStandardStacks) 1 else 0)
            // Each consent or legitimate-interest set is first converted to its encodable form and
            // then turned into a string by toBinaryString.
            putString("IABTCF_VendorConsents", toBinaryString(model.vendorsConsent.toTCEncodableVendor()))
            putString("IABTCF_VendorLegitimateInterests", toBinaryString(model.vendorsLegitimateInterest.toTCEncodableVendor()))
            putString("IABTCF_PurposeConsents", toBinaryString(model.purposesConsent.toTCEncodablePurpose()))
            putString("IABTCF_PurposeLegitimateInterests", toBinaryString(model.purposesLegitimateInterest.toTCEncodablePurpose()))
            putString("IABTCF_SpecialFeaturesOptIns", toBinaryString(model.specialFeatureOptIns.toTCEncodableSpecialFeature()))
        }
    }

    /**
     * Keys for the private preference file; the IABTCF_ keys go to the default preferences
     * instead.
     */
    companion object {
        private const val SHARED_PREFERENCE_NAME = "FreenetConsentTracker"
        private const val KEY_STORED_LIB_VERSION = "LibVersion"
        private const val KEY_CONSENT_TRACKER = "ConsentTracker"
        private const val KEY_UUID = "DeviceUUID"
        private const val KEY_CURRENT_VENDOR_LIST = "CurrentVendorList"
        private const val KEY_LAST_SAVED_VENDOR_LIST = "LastSavedVendorList"
    }
}
