/*
 * Maps a CustomDate to a single JSON string for kotlinx.serialization: serialize writes
 * toIsoString and deserialize hands the string back to CustomDate.parse.
 */
package de.elnonix.flex.serializers

import de.elnonix.flex.models.CustomDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CustomDateSerializer : KSerializer<CustomDate> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("kotlinx.serialization.CustomDateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CustomDate) {
        encoder.encodeString(value.toIsoString())
    }

    override fun deserialize(decoder: Decoder): CustomDate {
        // There is no fallback here, so any failure from parse goes to the caller.
        return CustomDate.parse(decoder.decodeString())
    }
}
