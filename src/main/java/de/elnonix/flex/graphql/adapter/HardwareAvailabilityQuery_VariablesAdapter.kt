/*
 * Serializes HardwareAvailabilityQuery's only variable, productServiceID, as a JSON string; toJson
 * passes through to writeVariables, and reading is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareAvailabilityQuery

class HardwareAvailabilityQuery_VariablesAdapter : Adapter<HardwareAvailabilityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HardwareAvailabilityQuery {
    // Decoding is not supported: every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HardwareAvailabilityQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareAvailabilityQuery
    ) {
      // The caller must have opened the enclosing JSON object, since only the productServiceID
      // name and its string value are written here.
      writer.name("productServiceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
    }
  }
}
