/*
 * Maps a Version to a bare JSON string and back, so a version appears in config text as "4.5.0"
 * rather than as an object.
 */
package de.elnonix.reco.serializer

import de.elnonix.reco.model.Version
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A version is written as its plain string, e.g. "4.5.0".
 */
object VersionSerializer : KSerializer<Version> {
    /**
     * The STRING kind tells formats to expect a primitive, which matches the encodeString and
     * decodeString calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.reco.model.Version", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Version) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder): Version = Version(decoder.decodeString())
}
