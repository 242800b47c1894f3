/*
 * Serializes the query's single variable, productID, as a non-null string under that key, writing
 * the name/value pair without opening an object itself. Reading variables back is not supported:
 * fromJson always throws UnsupportedOperationException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery

class PaymentMethodProductServicesQuery_VariablesAdapter : Adapter<PaymentMethodProductServicesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodProductServicesQuery {
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentMethodProductServicesQuery
  ) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
