/*
 * Serializes nullable CustomDateTime values as strings, writing the ISO form or a JSON null.
 * Reading is lenient: it works only through a JSON decoder and turns anything but a JSON string
 * into null instead of failing.
 */
package de.elnonix.flex.serializers

import de.elnonix.flex.models.CustomDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

class CustomDateTimeSerializer : KSerializer<CustomDateTime?> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "kotlinx.serialization.CustomDateTimeSerializer",
            PrimitiveKind.STRING
        )

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: CustomDateTime?) {
        // A null value writes a JSON null.
        if (value != null) encoder.encodeString(value.toIsoString()) else encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): CustomDateTime? {
        // With a decoder that is not a JsonDecoder, nothing is read and the result is null.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
        return when {
            // Numbers, booleans, objects and JSON null all yield null; only a quoted string is
            // passed to parse.
            jsonElement is JsonPrimitive && jsonElement.isString -> CustomDateTime.parse(jsonElement.content)
            else -> null
        }
    }
}
