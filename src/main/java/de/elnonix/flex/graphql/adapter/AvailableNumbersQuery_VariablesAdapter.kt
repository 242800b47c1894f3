/*
 * Serializes the three string variables of AvailableNumbersQuery into request JSON. It refuses to
 * parse them, because fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableNumbersQuery

// Writes the variables of 'AvailableNumbersQuery' to JSON; reading them is not supported
class AvailableNumbersQuery_VariablesAdapter : Adapter<AvailableNumbersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableNumbersQuery = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableNumbersQuery) = writeVariables(writer, customScalarAdapters, value)

  /**
   * Writes simProductServiceID, customerID and pattern, in that order, as plain name/value pairs
   * into an object the caller has already begun. Each value goes straight to StringAdapter with no
   * check or skipping here, so all three are always written.
   */
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableNumbersQuery) {
    writer.name("simProductServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simProductServiceID)
    writer.name("customerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerID)
    writer.name("pattern")
    StringAdapter.toJson(writer, customScalarAdapters, value.pattern)
  }
}
