/*
 * Writes the single simProductServiceID variable of FreeICCIDQuery as a JSON string; toJson
 * forwards to writeVariables and fromJson unconditionally throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FreeICCIDQuery

class FreeICCIDQuery_VariablesAdapter : Adapter<FreeICCIDQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FreeICCIDQuery {
    // This adapter is write-only, so decoding always fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FreeICCIDQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FreeICCIDQuery
    ) {
      // Writes just one name/value pair into an object the caller has already begun.
      writer.name("simProductServiceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.simProductServiceID)
    }
  }
}
