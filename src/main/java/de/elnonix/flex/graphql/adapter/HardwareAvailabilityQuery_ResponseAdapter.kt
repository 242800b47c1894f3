/*
 * Converts the HardwareAvailabilityQuery response to and from JSON, where the only field,
 * hardwareAvailability, holds a HardwareAvailability enum value.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.graphql.type.adapter.HardwareAvailability_ResponseAdapter

object HardwareAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<HardwareAvailabilityQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hardwareAvailability"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareAvailabilityQuery.Data {
      var _hardwareAvailability: HardwareAvailability? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoding the enum is delegated to HardwareAvailability_ResponseAdapter, which turns
          // the JSON value into a HardwareAvailability.
          0 -> _hardwareAvailability =
              HardwareAvailability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing hardwareAvailability field makes !! throw NullPointerException.
      return HardwareAvailabilityQuery.Data(
        hardwareAvailability = _hardwareAvailability!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareAvailabilityQuery.Data
    ) {
      writer.name("hardwareAvailability")
      // Writing bypasses HardwareAvailability_ResponseAdapter and emits the enum's rawValue
      // directly.
      writer.value(value.hardwareAvailability.rawValue)
    }
  }
}
