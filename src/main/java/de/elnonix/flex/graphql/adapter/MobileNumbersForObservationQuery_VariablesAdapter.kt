/*
 * Serializes the variables of MobileNumbersForObservationQuery. toJson writes only
 * customerProductID as a name-value pair, so the caller must already have opened the enclosing
 * JSON object. fromJson always raises an error, so this adapter can only write.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery

object MobileNumbersForObservationQuery_VariablesAdapter : Adapter<MobileNumbersForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileNumbersForObservationQuery,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
