/*
 * Writes porting details as JSON object fields: a mandatory currentCarrierCode string and an
 * optional currentOwner that reuses the line address adapter for its nested object. fromJson
 * always throws, so this adapter only writes, and callers must have the enclosing object open.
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
import de.elnonix.flex.graphql.type.DSLLinePortingInformationInput

@StabilityInferred(parameters = 0)
object DSLLinePortingInformationInput_InputAdapter : Adapter<DSLLinePortingInformationInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  DSLLinePortingInformationInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLinePortingInformationInput
  ) {
    writer.name("currentCarrierCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentCarrierCode)
    // currentOwner has the address shape, so it carries city, names, house number, postal code,
    // street and an optional salutation; Absent drops the key, and Present(null) writes null.
    if (value.currentOwner is Optional.Present) {
      writer.name("currentOwner")
      PresentAdapter(NullableAdapter(ObjectAdapter(DSLLineAddressInput_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.currentOwner)
    }
  }
}
