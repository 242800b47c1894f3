/*
 * Maps DeliveryState constants to and from JSON strings by rawValue, with a linear search over
 * values() on each read and UNKNOWN__ as the fallback for any string that no constant matches.
 */
package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.DeliveryState

@StabilityInferred(parameters = 1)
object DeliveryState_ResponseAdapter : Adapter<DeliveryState> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryState {
    // A JSON null is rejected by the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return DeliveryState.values().firstOrNull { it.rawValue == rawValue }
        ?: DeliveryState.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryState
  ) {
    writer.value(value.rawValue)
  }
}
