/*
 * Parses the response of the SIM-delivery mutation, whose nested object combines a __typename with
 * the fields of a shared line fragment. Data reads the top-level field through
 * SimShouldBeDeliveredUpdate, which makes two passes over the same JSON object. The first pass
 * picks out __typename, then the reader rewinds so that LineFragmentImpl_ResponseAdapter can read
 * its own fields. Writing emits __typename followed by the fragment's fields, flattened into the
 * same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

public object UpdateSIMShouldBeDeliveredMutation_ResponseAdapter {
  public object Data : Adapter<UpdateSIMShouldBeDeliveredMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simShouldBeDeliveredUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation.Data {
      var _simShouldBeDeliveredUpdate: UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets the later rewind replay it for
          // the fragment.
          0 -> _simShouldBeDeliveredUpdate = SimShouldBeDeliveredUpdate.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws when simShouldBeDeliveredUpdate was never selected.
      return UpdateSIMShouldBeDeliveredMutation.Data(
        simShouldBeDeliveredUpdate = _simShouldBeDeliveredUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSIMShouldBeDeliveredMutation.Data,
    ) {
      writer.name("simShouldBeDeliveredUpdate")
      SimShouldBeDeliveredUpdate.obj(true).toJson(writer, customScalarAdapters, value.simShouldBeDeliveredUpdate)
    }
  }

  public object SimShouldBeDeliveredUpdate : Adapter<UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate {
      var typename: String? = null
      while (true) {
        // The fragment's field names are not in RESPONSE_NAMES, so this first pass captures only
        // __typename.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment's fields are read from the same object once more
      reader.rewind()
      val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

      return UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate(
        __typename = typename!!,
        lineFragment = lineFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSIMShouldBeDeliveredMutation.SimShouldBeDeliveredUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields directly after __typename, without a wrapping name, so they
      // land in the same JSON object.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }
}
