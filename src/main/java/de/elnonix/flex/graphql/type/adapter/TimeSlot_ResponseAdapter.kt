/*
 * Serialises TimeSlot as its rawValue string and parses it back by looking that string up among
 * the constants.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.TimeSlot

object TimeSlot_ResponseAdapter : Adapter<TimeSlot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeSlot {
    val rawValue = reader.nextString()!!
    // Strings that no constant carries turn into UNKNOWN__ rather than throwing; only a null read
    // fails, at the !! above.
    return TimeSlot.values().find { it.rawValue == rawValue } ?: TimeSlot.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeSlot
  ) {
    writer.value(`value`.rawValue)
  }
}
