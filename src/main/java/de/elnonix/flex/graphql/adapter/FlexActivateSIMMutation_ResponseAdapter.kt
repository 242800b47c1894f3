/*
 * Converts the FlexActivateSIMMutation JSON response to and from its models along a fixed chain:
 * Data holds simActivate, which holds activationState. None of these adapters rewind, so both
 * nested objects go through unbuffered ObjectAdapters. Every field is required and read with !!,
 * except started and finished, which may be null and are passed through unchanged.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FlexActivateSIMMutation

object FlexActivateSIMMutation_ResponseAdapter {
  /**
   * @see FlexActivateSIMMutation.Data
   */
  object Data : Adapter<FlexActivateSIMMutation.Data> {
    /**
     * This is the single known field. Index 0 from selectName selects it, and any other index ends
     * the read loop.
     */
    private val RESPONSE_NAMES = listOf("simActivate")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FlexActivateSIMMutation.Data
    ) {
      writer.name("simActivate")
      // ObjectAdapter writes the braces around SimActivate's fields. Passing false turns off
      // buffering, which is enough because SimActivate never rewinds.
      ObjectAdapter(SimActivate, false).toJson(writer, adapters, value.simActivate)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexActivateSIMMutation.Data {
      var _simActivate: FlexActivateSIMMutation.SimActivate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _simActivate = ObjectAdapter(SimActivate, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response lacks simActivate, the !! throws a NullPointerException rather than
      // returning partial data.
      return FlexActivateSIMMutation.Data(
        simActivate = _simActivate!!
      )
    }
  }

  /**
   * @see FlexActivateSIMMutation.SimActivate
   */
  object SimActivate : Adapter<FlexActivateSIMMutation.SimActivate> {
    /**
     * Indices 0 to 3 in this list map to the when branches in fromJson, so the order here and
     * there must match.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "state", "activationState")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FlexActivateSIMMutation.SimActivate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, adapters, value.state)
      writer.name("activationState")
      ObjectAdapter(ActivationState, false).toJson(writer, adapters, value.activationState)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexActivateSIMMutation.SimActivate {
      var _typename: String? = null
      var _id: String? = null
      var _state: String? = null
      var _activationState: FlexActivateSIMMutation.ActivationState? = null

      // Fields may come in any order. Each matching index stores its value, and the loop stops at
      // the first index outside the list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _activationState = ObjectAdapter(ActivationState, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are mandatory: a missing __typename, id, state or activationState throws
      // at its !!.
      return FlexActivateSIMMutation.SimActivate(
        __typename = _typename!!,
        id = _id!!,
        state = _state!!,
        activationState = _activationState!!
      )
    }
  }

  /**
   * @see FlexActivateSIMMutation.ActivationState
   */
  object ActivationState : Adapter<FlexActivateSIMMutation.ActivationState> {
    private val RESPONSE_NAMES = listOf("__typename", "started", "finished")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FlexActivateSIMMutation.ActivationState
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("started")
      // NullableStringAdapter writes a JSON null when the value is null, so both keys stay in the
      // output.
      NullableStringAdapter.toJson(writer, adapters, value.started)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, adapters, value.finished)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexActivateSIMMutation.ActivationState {
      var _typename: String? = null
      var _started: String? = null
      var _finished: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An explicit null and an absent key both leave the value null, so the model cannot tell
          // them apart.
          2 -> _finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // started and finished skip the !! because null is valid for them; only __typename is
      // required here.
      return FlexActivateSIMMutation.ActivationState(
        __typename = _typename!!,
        started = _started,
        finished = _finished
      )
    }
  }
}
