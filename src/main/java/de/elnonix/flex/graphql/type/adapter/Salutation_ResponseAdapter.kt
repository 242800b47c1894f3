/*
 * Translates Salutation constants to and from JSON strings in GraphQL data through their rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.Salutation

object Salutation_ResponseAdapter : Adapter<Salutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Salutation
      {
    val rawValue = reader.nextString()!!
    // Scans values() in declaration order and returns the first constant whose rawValue equals the
    // string; no match gives UNKNOWN__.
    return Salutation.values().find { it.rawValue == rawValue } ?: Salutation.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salutation
  ) {
    writer.value(`value`.rawValue)
  }
}
