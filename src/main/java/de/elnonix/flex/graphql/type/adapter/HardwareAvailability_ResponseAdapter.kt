/*
 * Converts HardwareAvailability constants to and from JSON strings through their rawValue. A read
 * tries the constants in declaration order and takes the first exact match, falling back to
 * UNKNOWN__. A write emits rawValue unchanged, so decoding and then encoding an unmatched string
 * does not reproduce it.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.HardwareAvailability

@StabilityInferred(parameters = 1)
object HardwareAvailability_ResponseAdapter : Adapter<HardwareAvailability> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HardwareAvailability {
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return HardwareAvailability.values().firstOrNull { it.rawValue == rawValue }
        ?: HardwareAvailability.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HardwareAvailability
  ) {
    writer.value(value.rawValue)
  }
}
