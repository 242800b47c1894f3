/*
 * Reads and writes the response of OrderHardwareMutation, whose hardwareOrder object holds a
 * __typename and, for one concrete type, the fields of a hardware fragment. Data buffers
 * hardwareOrder with obj(true) so that HardwareOrder can read __typename, rewind, and let
 * HardwareFragmentImpl_ResponseAdapter re-read the same object. When the type does not match, the
 * fragment is absent and only __typename is written back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object OrderHardwareMutation_ResponseAdapter {

  object Data: Adapter<OrderHardwareMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hardwareOrder",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation.Data {
      var hardwareOrder: OrderHardwareMutation.HardwareOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is required here because HardwareOrder.fromJson calls reader.rewind() before
          // handing the object to the fragment reader.
          0 -> hardwareOrder = HardwareOrder.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderHardwareMutation.Data(
        hardwareOrder = hardwareOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHardwareMutation.Data,
    ) {
      writer.name("hardwareOrder")
      HardwareOrder.obj(true).toJson(writer, customScalarAdapters, value.hardwareOrder)
    }
  }

  object HardwareOrder: Adapter<OrderHardwareMutation.HardwareOrder> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation.HardwareOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with a clear message, before the type test that depends on
      // it.
      if (__typename == null) {
        throw kotlin.IllegalStateException("__typename was not found")
      }
      // For example, __typename AdhocPaidHardware rewinds and reads the fragment, while any other
      // value skips the second pass and stores null.
      val hardwareFragment = if (possibleTypes("AdhocPaidHardware").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader, customScalarAdapters)
      } else null
      return OrderHardwareMutation.HardwareOrder(
        __typename = __typename,
        hardwareFragment = hardwareFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderHardwareMutation.HardwareOrder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing more, so a non-matching order serializes as just its
      // __typename; otherwise the fragment's fields join the same object.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer, customScalarAdapters, value.hardwareFragment)
      }
    }
  }
}
