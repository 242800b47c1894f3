/*
 * Serializes a Purpose as its plain integer value, so a Purpose whose value is 3 is written as 3.
 * Decoding searches all Purpose entries for a matching value.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Purpose

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Purpose::class)
internal object PurposeSerializer : KSerializer<Purpose> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("de.elnonix.consent.domain.PurposeSerializer", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): Purpose {
        val value = decoder.decodeInt()
        // first throws NoSuchElementException when no entry has the decoded number.
        return Purpose.values().first { it.value == value }
    }
    override fun serialize(encoder: Encoder, value: Purpose) = encoder.encodeInt(value.value)
}
