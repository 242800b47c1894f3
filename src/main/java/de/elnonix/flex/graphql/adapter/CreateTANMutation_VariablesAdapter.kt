/*
 * Writes the productID and mobileNumber variables of CreateTANMutation as JSON strings. Parsing
 * variables is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateTANMutation

object CreateTANMutation_VariablesAdapter : Adapter<CreateTANMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTANMutation {
    // This always throws, because the adapter only supports toJson.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTANMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits the two pairs in a fixed order, productID then mobileNumber, into an object the caller
   * has already opened. Both go through StringAdapter, so each is written as a JSON string.
   */
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTANMutation) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)

    writer.name("mobileNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
  }
}
