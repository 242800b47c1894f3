/*
 * Parses and writes the response of OrderSIMMutation, whose simOrder object is read as two
 * fragments rather than as plain fields. SimOrder scans for __typename, then rewinds the same
 * reader twice so that LineFragment and SIMDelivery each parse the whole object. Both fragments
 * are always read, whatever __typename says. On output, __typename is written first and both
 * fragments add their fields to the same object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.OrderSIMMutation
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object OrderSIMMutation_ResponseAdapter {
  @StabilityInferred(parameters = 1)
  object Data : Adapter<OrderSIMMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderSIMMutation.Data {
      var _simOrder: OrderSIMMutation.SimOrder? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used for the same reason as LineOrder: SimOrder passes one reader to two
          // fragment adapters, each after reader.rewind().
          0 -> _simOrder = SimOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // simOrder is required. If it is absent, the !! throws NullPointerException.
      return OrderSIMMutation.Data(
        simOrder = _simOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderSIMMutation.Data
    ) {
      writer.name("simOrder")
      SimOrder.obj(true).toJson(writer, customScalarAdapters, value.simOrder)
    }
  }

  @StabilityInferred(parameters = 1)
  object SimOrder : Adapter<OrderSIMMutation.SimOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderSIMMutation.SimOrder {
      var _typename: String? = null
      // Unlike LineOrder, there is no check after this loop. A missing __typename is only caught
      // by the !! when the result is built, after both fragments have already been parsed.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each rewind returns to the start of the buffered object, so the second fragment is not
      // affected by how far the first one read.
      reader.rewind()
      val _LineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val _SIMDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader,
          customScalarAdapters)

      return OrderSIMMutation.SimOrder(
        __typename = _typename!!,
        lineFragment = _LineFragment,
        sIMDelivery = _SIMDelivery
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderSIMMutation.SimOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapters are called without a field name, so each writes its fields directly
      // into the simOrder object.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters,
          value.lineFragment)
      SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters,
          value.sIMDelivery)
    }
  }
}
