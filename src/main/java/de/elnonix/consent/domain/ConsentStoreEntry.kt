/*
 * Pairs one consent item id with its on/off flag; the id is written under the JSON key "id"
 * through ConsentItemIdSerializer.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ConsentStoreEntry(
    @SerialName("id")
    @Serializable(with = ConsentItemIdSerializer::class) val itemId: ConsentItem.Id,
    val enabled: Boolean
)
