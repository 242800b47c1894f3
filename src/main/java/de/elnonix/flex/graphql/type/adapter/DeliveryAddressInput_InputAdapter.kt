/*
 * Writes a DeliveryAddressInput as the fields of an open JSON object for a request; fromJson
 * always throws, so it is never read back. All seven keys are required and written on every call,
 * with no Optional handling, so the output shape is fixed.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AdapterErrors
import de.elnonix.flex.graphql.type.DeliveryAddressInput

@StabilityInferred(parameters = 0)
object DeliveryAddressInput_InputAdapter : Adapter<DeliveryAddressInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryAddressInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryAddressInput
  ) {
    // Keys appear in this fixed order, firstName through countryCode. Each value goes through
    // StringAdapter as a plain JSON string, and writer.name must come before each value so the
    // writer can pair them.
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
  }
}
