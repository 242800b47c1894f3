/*
 * Writes the installation details of a line order as JSON object fields, nesting contact data
 * through DSLLineContactInput_InputAdapter; fromJson always throws, so this adapter serves
 * requests only. The contact key is always present, while preferredDate, preferredTimeSlot,
 * previousTenant and taeLocation appear only when they are Present.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AdapterErrors
import de.elnonix.flex.graphql.type.DSLLineInstallationInformationInput

@StabilityInferred(parameters = 0)
object DSLLineInstallationInformationInput_InputAdapter :
    Adapter<DSLLineInstallationInformationInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineInstallationInformationInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineInstallationInformationInput
  ) {
    // ObjectAdapter opens and closes the nested object around the contact fields, because the
    // contact adapter writes fields only.
    writer.name("contact")
    ObjectAdapter(DSLLineContactInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.contact)
    if (value.preferredDate is Optional.Present) {
      writer.name("preferredDate")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.preferredDate)
    }
    // Present(null) writes "preferredTimeSlot": null; a non-null slot is handed to
    // TimeSlot_ResponseAdapter.
    if (value.preferredTimeSlot is Optional.Present) {
      writer.name("preferredTimeSlot")
      PresentAdapter(NullableAdapter(TimeSlot_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.preferredTimeSlot)
    }
    // previousTenant reuses the contact adapter, so it needs its own ObjectAdapter wrapper;
    // NullableAdapter lets Present(null) write a bare null instead of an empty object.
    if (value.previousTenant is Optional.Present) {
      writer.name("previousTenant")
      PresentAdapter(NullableAdapter(ObjectAdapter(DSLLineContactInput_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.previousTenant)
    }
    if (value.taeLocation is Optional.Present) {
      writer.name("taeLocation")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.taeLocation)
    }
  }
}
