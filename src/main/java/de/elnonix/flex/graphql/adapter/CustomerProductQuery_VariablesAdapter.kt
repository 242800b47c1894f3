/*
 * Writes the variables of CustomerProductQuery to JSON: the customerProductID string followed by
 * six boolean include flags, each as a name/value pair in a fixed order. Only the writing
 * direction is supported, and fromJson throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CustomerProductQuery

class CustomerProductQuery_VariablesAdapter : Adapter<CustomerProductQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerProductQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerProductQuery
  ) {
    // Each field is written as a name and then a value. This method emits no beginObject or
    // endObject, so the caller must already have opened the enclosing object.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    // The six flags go through BooleanAdapter, so each one is always written as a JSON true or
    // false and is never left out.
    writer.name("includeDelivery")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDelivery)
    writer.name("includeTracking")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTracking)
    writer.name("includeDataUsage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDataUsage)
    writer.name("includeHardware")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeHardware)
    writer.name("includeOrderData")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeOrderData)
    writer.name("includeAppointments")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAppointments)
  }
}
