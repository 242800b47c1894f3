/*
 * Serializes the single productID variable of CreateCustomerProductMutation into JSON. Reading
 * variables back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateCustomerProductMutation

object CreateCustomerProductMutation_VariablesAdapter : Adapter<CreateCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerProductMutation {
    // fromJson always throws, so this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerProductMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerProductMutation) {
    // Writes just the name/value pair, so the caller must already have begun the enclosing JSON
    // object. StringAdapter emits productID as a JSON string.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
