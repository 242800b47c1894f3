/*
 * Reads and writes Consent constants as JSON strings, matching each constant's rawValue exactly
 * and case-sensitively; an unmatched string becomes UNKNOWN__, and its original text is not kept.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.Consent

@StabilityInferred(parameters = 1)
object Consent_ResponseAdapter : Adapter<Consent> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consent {
    // A JSON null fails at the !! before any lookup runs.
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return Consent.values().firstOrNull { it.rawValue == rawValue } ?: Consent.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Consent
  ) {
    writer.value(value.rawValue)
  }
}
