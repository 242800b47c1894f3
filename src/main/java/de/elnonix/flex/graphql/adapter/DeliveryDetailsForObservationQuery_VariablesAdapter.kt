/*
 * Writes the one variable of a DeliveryDetailsForObservationQuery, customerProductID, as a JSON
 * string when the request is built. Decoding is rejected: fromJson always throws
 * IllegalStateException, since its message marks this adapter as input-only. toJson forwards to
 * writeVariables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.DeliveryDetailsForObservationQuery

object DeliveryDetailsForObservationQuery_VariablesAdapter :
    Adapter<DeliveryDetailsForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryDetailsForObservationQuery {
    throw
        IllegalStateException("Input type used in output position")}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryDetailsForObservationQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)}

  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryDetailsForObservationQuery,
  ) {
      // The enclosing JSON object is neither opened nor closed here, so the caller must wrap this
      // single name/value pair.
      writer.name("customerProductID")
      StringAdapter.toJson(writer,customScalarAdapters, value.customerProductID)}
}
