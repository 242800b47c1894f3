/*
 * Writes the query's variables: toJson emits customerProductID as a string, and fromJson always
 * fails with IllegalStateException, so the variables can be written but never read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TrackingInfosForObservationQuery

object TrackingInfosForObservationQuery_VariablesAdapter :
    Adapter<TrackingInfosForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrackingInfosForObservationQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrackingInfosForObservationQuery
  ) {
    // Only this one name and value pair is written. Opening and closing the surrounding object is
    // left to the caller.
    writer.name("customerProductID")
    StringAdapter.toJson(
        writer, customScalarAdapters,
        value.customerProductID
    )
  }
}
