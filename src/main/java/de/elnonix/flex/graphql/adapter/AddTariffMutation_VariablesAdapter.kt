/*
 * Serializes the two string variables of AddTariffMutation into the request JSON. It never parses
 * them back, because fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddTariffMutation

// Writes the variables of 'AddTariffMutation' to JSON; reading them is not supported
class AddTariffMutation_VariablesAdapter : Adapter<AddTariffMutation> {
  /**
   * Always throws, so this adapter cannot be used to read variables out of JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddTariffMutation = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  /**
   * Only forwards to writeVariables. That method writes name/value pairs into an object the caller
   * has already opened, customerProductID first and then tariffID.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddTariffMutation) = writeVariables(writer, customScalarAdapters, value)

  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddTariffMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("tariffID")
    StringAdapter.toJson(writer, customScalarAdapters, value.tariffID)
  }
}
