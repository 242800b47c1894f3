/*
 * Reads and writes OtherContractType as a plain JSON string, using each constant's rawValue as its
 * wire form.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.OtherContractType

object OtherContractType_ResponseAdapter : Adapter<OtherContractType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OtherContractType {
    // A JSON null makes !! throw rather than return a constant.
    val rawValue = reader.nextString()!!
    // Unmatched strings fall back to UNKNOWN__, so an unrecognised value does not abort parsing.
    return OtherContractType.values().find { it.rawValue == rawValue }
        ?: OtherContractType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtherContractType
  ) {
    writer.value(`value`.rawValue)
  }
}
