/*
 * Writes the single customerProductID variable of OrderCustomerProductMutation as a string field
 * inside an object the caller has already opened. fromJson always raises an error, so this adapter
 * is write-only.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderCustomerProductMutation

object OrderCustomerProductMutation_VariablesAdapter : Adapter<OrderCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderCustomerProductMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderCustomerProductMutation,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
