/*
 * Holds the stored consent state: the last-update and update-after times plus per-item entries.
 * The companion converts it to and from JSON, and the entries use the key "trackers".
 */
package de.elnonix.consent.domain

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class ConsentStoreModel(
    @Serializable(with = DateSerializer::class)
    val lastUpdate: Date? = null,
    @Serializable(with = DateSerializer::class)
    val updateAfter: Date = Date(0),
    @SerialName("trackers")
    val entries: List<ConsentStoreEntry> = emptyList()
) {
    /**
     * The first entry with a matching id decides; an id with no entry reads as disabled.
     */
    fun isEnabled(itemId: ConsentItem.Id): Boolean = entries.find { it.itemId == itemId }?.enabled == true

    companion object {
        fun stringify(item: ConsentStoreModel): String = Json.encodeToString(serializer(), item)

        // Falls back to an empty model when the stored data cannot be decoded.
        fun parse(data: String): ConsentStoreModel =
            try {
                Json.decodeFromString(serializer(), data)
            } catch (e: Exception) {
                // The empty model has no lastUpdate, has updateAfter at epoch zero and has no
                // entries.
                ConsentStoreModel()
            }
    }
}
