/*
 * Parses and writes the response of OrderLineMutation, whose single lineOrder object combines a
 * common line fragment with type-specific ones. LineOrder first scans the object for __typename,
 * then rewinds the same reader once for each fragment it parses. LineFragment is always parsed.
 * SIMDelivery and DSLLineOrderData are parsed only when __typename matches
 * SIMCustomerProductService or DSLLineCustomerProductService; otherwise they are null. Writing
 * merges the fragments' fields back into one object after __typename.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object OrderLineMutation_ResponseAdapter {
  @StabilityInferred(parameters = 1)
  object Data : Adapter<OrderLineMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("lineOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderLineMutation.Data {
      var _lineOrder: OrderLineMutation.LineOrder? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used because LineOrder hands one reader to several fragment adapters in
          // turn, each preceded by reader.rewind(). The flat adapters in this package pass false.
          0 -> _lineOrder = LineOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lineOrder is required. If the response had no lineOrder field, the !! throws
      // NullPointerException instead of building Data.
      return OrderLineMutation.Data(
        lineOrder = _lineOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderLineMutation.Data
    ) {
      writer.name("lineOrder")
      LineOrder.obj(true).toJson(writer, customScalarAdapters, value.lineOrder)
    }
  }

  @StabilityInferred(parameters = 1)
  object LineOrder : Adapter<OrderLineMutation.LineOrder> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderLineMutation.LineOrder {
      var _typename: String? = null
      // This pass only looks for __typename. Every other field is left for the fragment adapters
      // that run after each rewind.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is checked before any fragment is read, because the choice of fragments below
      // depends on it.
      check(_typename != null) { "__typename was not found" }

      // rewind moves the reader back to the start of the object, so LineFragment sees every field,
      // including those passed while searching for __typename.
      reader.rewind()
      val _LineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader,
          customScalarAdapters)

      // Example: with __typename SIMCustomerProductService this test is true and the DSL test
      // below is false, so sIMDelivery is set and dSLLineOrderData is null. A type that matches
      // neither leaves both null.
      val _SIMDelivery = if (possibleTypes("SIMCustomerProductService").evaluate( customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      } else null

      val _DSLLineOrderData = if (possibleTypes("DSLLineCustomerProductService").evaluate( customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
      } else null

      return OrderLineMutation.LineOrder(
        __typename = _typename,
        lineFragment = _LineFragment,
        sIMDelivery = _SIMDelivery,
        dSLLineOrderData = _DSLLineOrderData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderLineMutation.LineOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment adapters are called without a preceding name, so their fields go into the same
      // object as __typename. A null type-specific fragment is simply left out of the output.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters,
          value.lineFragment)
      if (value.sIMDelivery != null) {
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters,
            value.sIMDelivery)
      }

      if (value.dSLLineOrderData != null) {
          DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters,
              value.dSLLineOrderData)
      }
    }
  }
}
