/*
 * Reads an EECCContextType constant from a JSON string by comparing it with each constant's
 * rawValue, and writes a constant back as its rawValue; unmatched strings decode to UNKNOWN__, and
 * the received text is lost.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.EECCContextType

@StabilityInferred(parameters = 1)
object EECCContextType_ResponseAdapter : Adapter<EECCContextType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EECCContextType {
    // nextString() must yield a string here; a JSON null stops at the !!.
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return EECCContextType.values().firstOrNull { it.rawValue == rawValue }
        ?: EECCContextType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EECCContextType
  ) {
    writer.value(value.rawValue)
  }
}
