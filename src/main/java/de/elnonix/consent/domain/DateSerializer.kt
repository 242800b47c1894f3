/*
 * Converts java.util.Date to and from text such as 1970-01-01T00:00:00.000+0000. Both directions
 * use one formatter, and ConsentStoreModel uses it for its dates.
 */
package de.elnonix.consent.domain

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Date::class)
public object DateSerializer : KSerializer<Date> {
    /**
     * The Z pattern letter writes a numeric offset. Formatting uses the JVM default time zone
     * because no zone is set here.
     */
    private val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.consent.domain.DateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        // Epoch zero, formatted with a UTC default zone, yields 1970-01-01T00:00:00.000+0000.
        encoder.encodeString(df.format(value))
    }

    // A literal "Z" suffix is rewritten to "GMT" before parsing.
    override fun deserialize(decoder: Decoder): Date =
        df.parse(decoder.decodeString().replace("Z", "GMT"))!!
}
