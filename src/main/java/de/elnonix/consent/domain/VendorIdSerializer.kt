/*
 * Serializes Vendor.Id as the bare integer it wraps and rebuilds it from that integer, so an ID of
 * 12 is written as 12 rather than as a nested object.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Vendor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Vendor.Id::class)
internal object VendorIdSerializer : KSerializer<Vendor.Id> {
    /**
     * The INT primitive kind tells formats to expect a single number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("de.elnonix.consent.domain.VendorIdSerializer", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder) = Vendor.Id(decoder.decodeInt())
    override fun serialize(encoder: Encoder, value: Vendor.Id) = encoder.encodeInt(value.value)
}
