/*
 * Stores a GlobalVendorList.Version as a bare integer: serialize writes its value field, and
 * deserialize wraps the decoded int back into a Version.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.GlobalVendorList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = GlobalVendorList.Version::class)
public object GlobalVendorListVersionSerializer : KSerializer<GlobalVendorList.Version> {
    /**
     * Declaring the descriptor as a primitive INT makes the version appear as a plain number
     * rather than an object, so version 42 is written as 42.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.consent.domain.GlobalVendorListVersionSerializer", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: GlobalVendorList.Version) {
        encoder.encodeInt(value.value)
    }

    /**
     * This is the inverse of serialize, so the number 42 decodes to Version(42).
     */
    override fun deserialize(decoder: Decoder): GlobalVendorList.Version =
        GlobalVendorList.Version(decoder.decodeInt())
}
