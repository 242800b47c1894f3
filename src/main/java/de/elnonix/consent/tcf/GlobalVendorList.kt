package de.elnonix.consent.tcf

import de.elnonix.consent.domain.GlobalVendorListVersionSerializer
import kotlinx.serialization.Serializable

/**
 * The IAB Global Vendor List (vendor-list.json, TCF v2): its version and its vendors by id.
 */
@Serializable
data class GlobalVendorList(
    @Serializable(with = GlobalVendorListVersionSerializer::class)
    val vendorListVersion: Version,
    val vendors: Map<String, Vendor> = emptyMap()
) {
    /**
     * The TCF policy version this consent layer follows (TCF v2.0).
     */
    val policyVersion: PolicyVersion
        get() = PolicyVersion(2)

    data class Version(val value: Int)

    data class PolicyVersion(val value: Int)
}
