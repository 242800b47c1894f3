/*
 * Describes one consentable item with its display texts and related vendors. Its Id wraps a string
 * and is serialized as that plain string through ConsentItemIdSerializer.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Vendor
import kotlinx.serialization.Serializable

data class ConsentItem(
    val id: Id,
    val name: String,
    val description: String,
    val partners: Set<Vendor> = emptySet()
) {

    /**
     * Builds an item from a raw string id with no partners.
     */
    constructor(
        id: String,
        name: String,
        description: String
    ) : this(Id(id), name, description)

    @Serializable(with = ConsentItemIdSerializer::class)
    data class Id(val value: String) {

        // Static IDs
        companion object {
            val adjust = Id("Adjust")
            val googleAdManager = Id("GoogleAdManager")
            val firebase = Id("Firebase")
            val szm = Id("SZM")
            val survey = Id("IVWSurvey")
            val taboola = Id("Taboola")
            val trustedDialog = Id("TrustedDialog")
        }
    }
}
