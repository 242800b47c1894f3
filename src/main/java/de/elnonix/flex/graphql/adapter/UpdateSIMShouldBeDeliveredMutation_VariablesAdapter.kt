/*
 * Writes the SIM-delivery mutation variables, simID as a string and then shouldBeDelivered as a
 * boolean; reading them is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation

public object UpdateSIMShouldBeDeliveredMutation_VariablesAdapter : Adapter<UpdateSIMShouldBeDeliveredMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation {
    // Variables only travel outward, so any attempt to decode them throws an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSIMShouldBeDeliveredMutation,
  ) {
    writer.name("simID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)
    writer.name("shouldBeDelivered")
    // shouldBeDelivered goes through BooleanAdapter, so it is written as a JSON true or false
    // rather than as quoted text.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldBeDelivered)
  }
}
