/*
 * Converts the replacement-SIM activation response between JSON and model objects across three
 * nested levels. Data holds simActivate; SimActivate holds typename, id, state and an
 * activationState object; ActivationState holds started and finished. Each fromJson collects
 * fields by the index selectName returns into local nullable variables, then builds the model and
 * throws when a required field is missing. Each toJson writes the same fields in the same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.ActivateReplacementSIMMutation

object ActivateReplacementSIMMutation_ResponseAdapter {
  object Data : Adapter<ActivateReplacementSIMMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simActivate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActivateReplacementSIMMutation.Data {
      var simActivate: ActivateReplacementSIMMutation.SimActivate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered (false) because none of the adapters below rewinds the reader.
          0 -> simActivate =
                  ObjectAdapter(SimActivate, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActivateReplacementSIMMutation.Data(
        simActivate = simActivate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActivateReplacementSIMMutation.Data
    ) {
      writer.name("simActivate")
      ObjectAdapter(SimActivate, false).toJson(writer, customScalarAdapters, `value`.simActivate)
    }
  }

  object SimActivate : Adapter<ActivateReplacementSIMMutation.SimActivate> {
    /**
     * selectName returns positions in this list, so the when branches 0 to 3 must keep this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "activationState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActivateReplacementSIMMutation.SimActivate {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var activationState: ActivateReplacementSIMMutation.ActivationState? = null

      // Fields may arrive in any order: each index fills its variable, and any other result ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> activationState =
                  ObjectAdapter(ActivationState, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required; for example, a response with no state field fails at its !!
      // here even though typename and id were read.
      return ActivateReplacementSIMMutation.SimActivate(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        activationState = activationState!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActivateReplacementSIMMutation.SimActivate
    ) {
      writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("state")
          StringAdapter.toJson(writer, customScalarAdapters, `value`.state)
      writer.name("activationState")
          ObjectAdapter(ActivationState, false).toJson(writer, customScalarAdapters,
          `value`.activationState)
    }
  }

  /**
   * Only __typename is required at this level.
   */
  object ActivationState : Adapter<ActivateReplacementSIMMutation.ActivationState> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "started", "finished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActivateReplacementSIMMutation.ActivationState {
      var typename: String? = null
      var started: String? = null
      var finished: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // started and finished stay null both for a JSON null and for an absent field, since
          // their variables start as null.
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! on started and finished: they pass through as read, null included.
      return ActivateReplacementSIMMutation.ActivationState(
        __typename = typename!!,
        started = started,
        finished = finished
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActivateReplacementSIMMutation.ActivationState
    ) {
      writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      writer.name("started")
          // NullableStringAdapter writes a JSON null for a null value, so each name is always
          // followed by a value.
          NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.started)
      writer.name("finished")
          NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.finished)
    }
  }
}
