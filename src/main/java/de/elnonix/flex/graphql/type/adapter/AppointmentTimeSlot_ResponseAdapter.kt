/*
 * Converts AppointmentTimeSlot constants to and from JSON strings by their rawValue. Reading falls
 * back to UNKNOWN__, so the original text of an unmatched string is lost if that value is written
 * back.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.AppointmentTimeSlot

@StabilityInferred(parameters = 1)
object AppointmentTimeSlot_ResponseAdapter : Adapter<AppointmentTimeSlot> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppointmentTimeSlot {
    // The !! turns a JSON null into a NullPointerException rather than UNKNOWN__.
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return AppointmentTimeSlot.values().firstOrNull { it.rawValue == rawValue }
        ?: AppointmentTimeSlot.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppointmentTimeSlot
  ) {
    writer.value(value.rawValue)
  }
}
