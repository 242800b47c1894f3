/*
 * Converts ConsentItem.Id to and from a plain string, with no checks on the decoded value, so any
 * string becomes an Id. The descriptor declares a primitive STRING kind to match.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentItemIdSerializer : KSerializer<ConsentItem.Id> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "de.elnonix.consent.domain.ConsentVendorIdSerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): ConsentItem.Id =
        ConsentItem.Id(decoder.decodeString());

    override fun serialize(encoder: Encoder, value: ConsentItem.Id) =
        encoder.encodeString(value.value);
}
