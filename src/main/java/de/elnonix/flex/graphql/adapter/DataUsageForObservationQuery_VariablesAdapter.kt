/*
 * Writes the customerProductID variable of a DataUsageForObservationQuery as a JSON string when
 * the request is built. The adapter works in one direction only: fromJson always throws
 * IllegalStateException, and toJson delegates straight to writeVariables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.DataUsageForObservationQuery

object DataUsageForObservationQuery_VariablesAdapter : Adapter<DataUsageForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataUsageForObservationQuery {
    throw IllegalStateException("Input type used in output position")}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataUsageForObservationQuery) {
    writeVariables(writer, customScalarAdapters, value)}

  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DataUsageForObservationQuery) {
      // Only this one name/value pair is emitted, so the surrounding object must be opened and
      // closed by the caller.
      writer.name("customerProductID")
      StringAdapter.toJson(writer,customScalarAdapters, value.customerProductID)}
}
