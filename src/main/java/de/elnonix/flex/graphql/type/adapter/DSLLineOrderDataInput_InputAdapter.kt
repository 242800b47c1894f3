/*
 * Writes the top-level payload of a line order: installation information, a porting flag, the line
 * address and optional porting details. Each nested object is delegated to its own input adapter
 * inside an ObjectAdapter. fromJson always throws, so this type only travels in requests.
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
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput

@StabilityInferred(parameters = 0)
object DSLLineOrderDataInput_InputAdapter : Adapter<DSLLineOrderDataInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineOrderDataInput {
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineOrderDataInput
  ) {
    writer.name("installationInformation")
    ObjectAdapter(DSLLineInstallationInformationInput_InputAdapter, false)
        .toJson(writer, customScalarAdapters, value.installationInformation)
    // isPorting and portingInformation are written independently; for example, isPorting = false
    // with Present details writes both keys.
    writer.name("isPorting")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPorting)
    writer.name("lineAddress")
    ObjectAdapter(DSLLineAddressInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.lineAddress)
    // With Absent the portingInformation key is left out; with Present(null) it is written as
    // null, not as an empty object.
    if (value.portingInformation is Optional.Present) {
      writer.name("portingInformation")
      PresentAdapter(NullableAdapter(ObjectAdapter(DSLLinePortingInformationInput_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.portingInformation)
    }
  }
}
