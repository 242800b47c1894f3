/*
 * Serializable stored tracker list with two dates, turned into and from JSON text by parse and
 * stringify.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Date

@Serializable
data class TrackerStoreModel(
    @Serializable(with = DateSerializer::class) val lastUpdate: Date? = null,
    @Serializable(with = DateSerializer::class) val updateAfter: Date = Date(0),
    val trackers: List<TrackerModel> = listOf()
) {
    companion object {
        /**
         * The default Json throws on malformed input or unknown keys.
         */
        fun parse(data: String): TrackerStoreModel = Json.decodeFromString(serializer(), data)
        fun stringify(item: TrackerStoreModel): String = Json.encodeToString(serializer(), item)
    }
}
