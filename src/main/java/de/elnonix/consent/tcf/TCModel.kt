package de.elnonix.consent.tcf

import de.elnonix.consent.BuildConfig
import java.util.Date

/**
 * The content of a TC string (IAB TCF v2): the consent given at createDate to the accepted
 * vendors for their purposes, against the vendor list of the given version.
 */
data class TCModel(
    val createDate: Date,
    val acceptedVendors: Set<Vendor>,
    val vendorListVersion: GlobalVendorList.Version
) {
    data class Cmp(val id: Int, val version: Int)

    /** Two capital letters, e.g. "DE". */
    data class Country(val value: String)

    val lastUpdated: Date get() = createDate

    /** This consent layer has no CMP id registered with the IAB, so it writes 0. */
    val cmp: Cmp get() = Cmp(id = 0, version = BuildConfig.LIB_VERSION)

    val consentScreen: Int get() = 1

    val consentLanguage: String get() = "DE"

    val globalVendorList: GlobalVendorList get() = GlobalVendorList(vendorListVersion)

    val publisherCC: Country get() = Country("DE")

    /** Stored in the app's own preferences, so the signals are specific to this service. */
    val isServiceSpecific: Boolean get() = true

    val purposeOneTreatment: Boolean get() = false

    val useNonStandardStacks: Boolean get() = false

    /** The screen offers no special features, so none is opted in. */
    val specialFeatureOptIns: Set<SpecialFeature> get() = emptySet()

    val vendorsConsent: Set<Vendor> get() = acceptedVendors

    val vendorsLegitimateInterest: Set<Vendor>
        get() = acceptedVendors.filter { it.legIntPurposes.isNotEmpty() }.toSet()

    val purposesConsent: Set<Purpose>
        get() = acceptedVendors.flatMap { it.purposes }.toSet()

    val purposesLegitimateInterest: Set<Purpose>
        get() = acceptedVendors.flatMap { it.legIntPurposes }.toSet()
}
