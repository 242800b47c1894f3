/*
 * Converts the JSON response of the pool-number update mutation into UpdatePoolNumberMutation.Data
 * and back. Data reads the one top-level field and hands its object to MobileNumberUpdate, which
 * reads four scalar fields. toJson retraces the same path and writes names in a fixed order, while
 * reading accepts fields in any order. Only number may be absent or null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdatePoolNumberMutation

public object UpdatePoolNumberMutation_ResponseAdapter {
  public object Data : Adapter<UpdatePoolNumberMutation.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the list must
     * stay aligned with the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("mobileNumberUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation.Data {
      var _mobileNumberUpdate: UpdatePoolNumberMutation.MobileNumberUpdate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it opens and closes the inner JSON object
          // around the field reads.
          0 -> _mobileNumberUpdate = MobileNumberUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If mobileNumberUpdate never appeared, the variable is still null and !! throws, so a
      // missing required field fails the whole parse.
      return UpdatePoolNumberMutation.Data(
        mobileNumberUpdate = _mobileNumberUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePoolNumberMutation.Data,
    ) {
      writer.name("mobileNumberUpdate")
      MobileNumberUpdate.obj().toJson(writer, customScalarAdapters, value.mobileNumberUpdate)
    }
  }

  public object MobileNumberUpdate : Adapter<UpdatePoolNumberMutation.MobileNumberUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation.MobileNumberUpdate {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var number: String? = null
      while (true) {
        // The loop ends on any result other than 0..3, which happens once no further known name is
        // found; for example, the name "state" selects index 2.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three !! checks enforce the required fields, while number passes through as null.
      return UpdatePoolNumberMutation.MobileNumberUpdate(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePoolNumberMutation.MobileNumberUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.number)
    }
  }
}
