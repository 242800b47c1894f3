/*
 * Converts the JSON response of AvailableTariffsRequestMutation to its Data model and back. Data
 * reads one capitalised field, AvailableFixedNetTariffsRequest, and passes its nested object
 * through an unbuffered ObjectAdapter. The inner adapter collects __typename and requestId. Both
 * levels treat every field as required and fail with a NullPointerException when one is absent.
 * toJson writes the same names, in the same order, that fromJson matches.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation

// Adapter for serializing 'AvailableTariffsRequestMutation' to/from JSON
object AvailableTariffsRequestMutation_ResponseAdapter {
  object Data: Adapter<AvailableTariffsRequestMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "AvailableFixedNetTariffsRequest",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsRequestMutation.Data {
      var _availableFixedNetTariffsRequest: AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // false means no buffering. The inner adapter reads straight through and never calls
          // rewind, so it does not need buffering.
          0 -> _availableFixedNetTariffsRequest = ObjectAdapter(AvailableFixedNetTariffsRequest, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsRequestMutation.Data(
        AvailableFixedNetTariffsRequest = _availableFixedNetTariffsRequest!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsRequestMutation.Data) {
      writer.name("AvailableFixedNetTariffsRequest")
      ObjectAdapter(AvailableFixedNetTariffsRequest, false).toJson(writer, customScalarAdapters, value.AvailableFixedNetTariffsRequest)
    }
  }

  object AvailableFixedNetTariffsRequest: Adapter<AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "requestId",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest {
      var _typename: String? = null
      var _requestId: String? = null

      // For example, {"__typename":"R","requestId":"42"} yields index 0 and then index 1. The loop
      // then ends and both values reach the constructor.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest(
        __typename = _typename!!,
        requestId = _requestId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsRequestMutation.AvailableFixedNetTariffsRequest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }
  }
}
