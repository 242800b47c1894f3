/*
 * Writes the hardware mutation's variables as JSON: hardwareID as a string, then address as a
 * nested object through DeliveryAddressInput_InputAdapter. Reading is not supported, and fromJson
 * throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateHardwareDeliveryAddressMutation
import de.elnonix.flex.graphql.type.adapter.DeliveryAddressInput_InputAdapter

object UpdateHardwareDeliveryAddressMutation_VariablesAdapter :
    Adapter<UpdateHardwareDeliveryAddressMutation> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateHardwareDeliveryAddressMutation
  ) {
    writer.name("hardwareID")
    StringAdapter.toJson(writer, customScalarAdapters, value.hardwareID)

    writer.name("address")
    // obj() opens and closes the nested address object, and DeliveryAddressInput_InputAdapter
    // fills in its fields.
    DeliveryAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.address)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHardwareDeliveryAddressMutation {
    error("Input type used in output position")
  }
}
