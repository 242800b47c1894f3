package de.elnonix.consent.domain

import de.elnonix.consent.tcf.GlobalVendorList
import de.elnonix.consent.tcf.Vendor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Date

/**
 * The IAB vendors of the consent items, taken from a downloaded Global Vendor List, with the
 * list's version and the time it was downloaded. Stored on the device as JSON.
 */
@Serializable
data class VendorList(
    @Serializable(with = GlobalVendorListVersionSerializer::class)
    val vendorListVersion: GlobalVendorList.Version,
    @Serializable(with = DateSerializer::class)
    val fetchDate: Date,
    val vendors: Set<Vendor> = emptySet()
) {
    /**
     * The vendors that work for the item; an item with no IAB vendors has none.
     */
    fun getVendors(itemId: ConsentItem.Id): Set<Vendor> {
        val ids = itemVendorIds[itemId] ?: return emptySet()
        return vendors.filter { it.id in ids }.toSet()
    }

    /**
     * The IAB list changes weekly, so a list downloaded more than a week ago is outdated.
     */
    fun isOutDated(): Boolean = System.currentTimeMillis() - fetchDate.time > MAX_AGE_MILLIS

    fun toJsonString(): String = Json.encodeToString(serializer(), this)

    companion object {
        private const val MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000

        /**
         * IAB vendor ids of the consent items whose partners are registered in the Global Vendor
         * List: Google Advertising Products and Taboola.
         */
        private val itemVendorIds: Map<ConsentItem.Id, Set<Vendor.Id>> = mapOf(
            ConsentItem.Id.googleAdManager to setOf(Vendor.Id(755)),
            ConsentItem.Id.taboola to setOf(Vendor.Id(42)),
        )

        /**
         * Used while no list has been downloaded: no vendors, list version 0.
         */
        val fallback = VendorList(GlobalVendorList.Version(0), Date(0))

        /**
         * Keeps only the vendors of the consent items.
         */
        fun from(globalVendorList: GlobalVendorList, fetchDate: Date): VendorList {
            val ids = itemVendorIds.values.flatten().toSet()
            return VendorList(
                vendorListVersion = globalVendorList.vendorListVersion,
                fetchDate = fetchDate,
                vendors = globalVendorList.vendors.values.filter { it.id in ids }.toSet()
            )
        }

        /**
         * Null when the stored data cannot be decoded, as if no list had been downloaded.
         */
        fun parseJson(json: String): VendorList? =
            try {
                Json.decodeFromString(serializer(), json)
            } catch (e: Exception) {
                null
            }
    }
}
