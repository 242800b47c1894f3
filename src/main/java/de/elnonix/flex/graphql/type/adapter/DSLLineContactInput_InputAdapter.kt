/*
 * Writes a DSLLineContactInput as the fields of an already opened JSON object; reading is refused
 * because fromJson always throws. Only phoneNumber is mandatory. firstName, lastName and
 * salutation are each emitted only when wrapped in Optional.Present, so a contact with all three
 * absent serializes to just the phone number.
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
import de.elnonix.flex.graphql.type.DSLLineContactInput

@StabilityInferred(parameters = 0)
object DSLLineContactInput_InputAdapter : Adapter<DSLLineContactInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineContactInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineContactInput
  ) {
    // Each optional field follows the same rule: Absent leaves the key out, Present(null) writes
    // an explicit null, and Present with a string writes that string.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastName)
    }
    // This key is written unconditionally, so phoneNumber is always in the output.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      PresentAdapter(NullableAdapter(Salutation_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.salutation)
    }
  }
}
