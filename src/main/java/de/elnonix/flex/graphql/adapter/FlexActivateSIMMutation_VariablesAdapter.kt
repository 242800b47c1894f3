/*
 * Serializes the variables of FlexActivateSIMMutation into a JSON request body: toJson hands off
 * to writeVariables, which emits a single simID string entry, while fromJson cannot be used
 * because this adapter only writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FlexActivateSIMMutation

class FlexActivateSIMMutation_VariablesAdapter : Adapter<FlexActivateSIMMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FlexActivateSIMMutation {
    // Reading variables back is unsupported, so every call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlexActivateSIMMutation
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlexActivateSIMMutation
    ) {
      // Only the name/value pair is emitted, so the caller must already have opened the enclosing
      // JSON object.
      writer.name("simID")
      StringAdapter.toJson(writer, customScalarAdapters, value.simID)
    }
  }
}
