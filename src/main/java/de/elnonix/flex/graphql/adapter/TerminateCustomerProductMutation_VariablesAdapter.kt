/*
 * Writes the mutation's variables: toJson emits customerProductID as a string field, and fromJson
 * always throws IllegalStateException through error(), so this adapter can only write.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TerminateCustomerProductMutation

object TerminateCustomerProductMutation_VariablesAdapter :
    Adapter<TerminateCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TerminateCustomerProductMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TerminateCustomerProductMutation
  ) {
    // No object is begun or ended here, only the field name and value, so the caller has to open
    // and close the enclosing object.
    writer.name("customerProductID")
    StringAdapter.toJson(
        writer, customScalarAdapters,
        value.customerProductID
    )
  }
}
