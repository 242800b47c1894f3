/*
 * Writes the mutation's one variable, customerProductID, as a non-null string under that key,
 * emitting only the name/value pair and opening no object itself. Reading variables back is not
 * supported; fromJson always throws UnsupportedOperationException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.RemoveCustomerProductMutation

class RemoveCustomerProductMutation_VariablesAdapter : Adapter<RemoveCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCustomerProductMutation {
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveCustomerProductMutation
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
