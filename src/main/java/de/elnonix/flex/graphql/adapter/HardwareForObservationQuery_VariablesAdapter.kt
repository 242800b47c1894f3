/*
 * Writes HardwareForObservationQuery's customerProductID variable as a JSON string through
 * writeVariables; reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareForObservationQuery

class HardwareForObservationQuery_VariablesAdapter : Adapter<HardwareForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HardwareForObservationQuery {
    // Every call throws IllegalStateException, because this adapter only turns the query's
    // variables into JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HardwareForObservationQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareForObservationQuery
    ) {
      // Emits a lone name/value pair, so the enclosing JSON object must already be open on the
      // writer.
      writer.name("customerProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
}
