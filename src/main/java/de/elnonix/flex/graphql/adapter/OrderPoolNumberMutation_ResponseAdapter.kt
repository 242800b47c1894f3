/*
 * Parses and writes the response of OrderPoolNumberMutation, which is one mobileNumberOrder object
 * with __typename, id, state and an optional ordered value. Data reads that field and passes the
 * nested object to MobileNumberOrder through obj(false), so it is read straight from the stream
 * without buffering. MobileNumberOrder fills four locals in a single pass over the object and
 * builds the result once the object's fields run out.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.OrderPoolNumberMutation

@StabilityInferred(parameters = 0)
object OrderPoolNumberMutation_ResponseAdapter {
  @StabilityInferred(parameters = 1)
  object Data : Adapter<OrderPoolNumberMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mobileNumberOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderPoolNumberMutation.Data {
      var _mobileNumberOrder: OrderPoolNumberMutation.MobileNumberOrder? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mobileNumberOrder =
              MobileNumberOrder.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mobileNumberOrder is required. A response without it throws NullPointerException at the
      // !!.
      return OrderPoolNumberMutation.Data(
        mobileNumberOrder = _mobileNumberOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderPoolNumberMutation.Data
    ) {
      writer.name("mobileNumberOrder")
      MobileNumberOrder.obj(false).toJson(writer, customScalarAdapters,
          value.mobileNumberOrder)
    }
  }

  @StabilityInferred(parameters = 1)
  object MobileNumberOrder : Adapter<OrderPoolNumberMutation.MobileNumberOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderPoolNumberMutation.MobileNumberOrder {
      var _typename: String? = null
      var _id: String? = null
      var _state: String? = null
      var _ordered: String? = null
      // The indices follow RESPONSE_NAMES: __typename is 0, id is 1, state is 2 and ordered is 3.
      // Any other result ends the loop, so the fields can appear in any order.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for ordered. A missing field and an explicit
          // null both leave _ordered null.
          3 -> _ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename, id and state must all be present, or their !! throws. ordered may stay null.
      return OrderPoolNumberMutation.MobileNumberOrder(
        __typename = _typename!!,
        id = _id!!,
        state = _state!!,
        ordered = _ordered
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderPoolNumberMutation.MobileNumberOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      // ordered is always written, as JSON null when it has no value. So an object read without
      // the field is written back with "ordered": null.
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
    }
  }
}
