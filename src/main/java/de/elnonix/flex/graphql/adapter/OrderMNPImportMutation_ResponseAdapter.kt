/*
 * Parses and writes the response of OrderMNPImportMutation, which is a single mnpImportOrder
 * object carrying __typename, id and state as strings. Data reads that field and hands the nested
 * object to MnpImportOrder through obj(false), which reads straight from the stream because no
 * fragment needs a rewind. MnpImportOrder collects the three strings in one pass over the object
 * and requires all of them.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.OrderMNPImportMutation

@StabilityInferred(parameters = 0)
object OrderMNPImportMutation_ResponseAdapter {
  @StabilityInferred(parameters = 1)
  object Data : Adapter<OrderMNPImportMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mnpImportOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderMNPImportMutation.Data {
      var _mnpImportOrder: OrderMNPImportMutation.MnpImportOrder? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mnpImportOrder =
              MnpImportOrder.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mnpImportOrder is required. A response without it fails with NullPointerException at the
      // !!.
      return OrderMNPImportMutation.Data(
        mnpImportOrder = _mnpImportOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderMNPImportMutation.Data
    ) {
      writer.name("mnpImportOrder")
      MnpImportOrder.obj(false).toJson(writer, customScalarAdapters, value.mnpImportOrder)
    }
  }

  @StabilityInferred(parameters = 1)
  object MnpImportOrder : Adapter<OrderMNPImportMutation.MnpImportOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderMNPImportMutation.MnpImportOrder {
      var _typename: String? = null
      var _id: String? = null
      var _state: String? = null
      // Fields may arrive in any order because each one is matched by name. For example,
      // {"__typename":"T","state":"s","id":"1"} makes selectName return 0, 2 and 1, and then a
      // result outside 0 to 2 ends the loop. If a field is repeated, its last value is kept.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If any of the three fields is missing, its !! throws, so a partially filled object is
      // never returned.
      return OrderMNPImportMutation.MnpImportOrder(
        __typename = _typename!!,
        id = _id!!,
        state = _state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderMNPImportMutation.MnpImportOrder
    ) {
      // Fields are written in the fixed order __typename, id, state, whatever order they were read
      // in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
