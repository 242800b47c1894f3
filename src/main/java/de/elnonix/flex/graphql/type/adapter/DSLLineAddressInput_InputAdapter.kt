/*
 * Serializes a DSLLineAddressInput as the body of a JSON object for a request, and only writes it.
 * fromJson always throws, so this type cannot be read from a response. toJson emits key and value
 * pairs without opening or closing the object, so a caller must already have an object open, as
 * the ObjectAdapter wrappers in the order and porting adapters arrange.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AdapterErrors
import de.elnonix.flex.graphql.type.DSLLineAddressInput

@StabilityInferred(parameters = 0)
object DSLLineAddressInput_InputAdapter : Adapter<DSLLineAddressInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineAddressInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineAddressInput
  ) {
    // Six string keys are always written, non-null, in this order; only salutation can be missing.
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    // With Optional.Absent the salutation key is left out entirely, while Optional.Present(null)
    // writes "salutation": null through NullableAdapter.
    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      PresentAdapter(NullableAdapter(Salutation_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.salutation)
    }
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
  }
}
