/*
 * Writes the single customerProductID variable of AppointmentsForObservationQuery into request
 * JSON. Reading variables back is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AppointmentsForObservationQuery

// Writes the variables of 'AppointmentsForObservationQuery' to JSON; reading them is not supported
class AppointmentsForObservationQuery_VariablesAdapter : Adapter<AppointmentsForObservationQuery> {
  /**
   * Always throws, because this input type is never decoded from JSON by this adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery) = writeVariables(writer, customScalarAdapters, value)

  /**
   * Emits only one name/value pair, so the caller must already have begun the enclosing JSON
   * object. toJson forwards here unchanged.
   */
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
