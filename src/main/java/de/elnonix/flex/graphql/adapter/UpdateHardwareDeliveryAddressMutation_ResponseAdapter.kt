/*
 * Reads and writes the response of the hardware delivery-address mutation. Its one root field
 * carries a __typename and, when the type matches, the fields of HardwareFragment. Data wraps
 * HardwareDeliveryAddressUpdate with obj(true), which buffers that object so the reader can be
 * rewound inside it. HardwareDeliveryAddressUpdate first scans the object for __typename, then
 * rewinds and passes the same object to the fragment reader. Writing follows the same shape:
 * __typename first, then the fragment's fields in the same object.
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
import de.elnonix.flex.graphql.UpdateHardwareDeliveryAddressMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object UpdateHardwareDeliveryAddressMutation_ResponseAdapter {
  object Data : Adapter<UpdateHardwareDeliveryAddressMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hardwareDeliveryAddressUpdate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateHardwareDeliveryAddressMutation.Data {
      var hardwareDeliveryAddressUpdate: UpdateHardwareDeliveryAddressMutation.HardwareDeliveryAddressUpdate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) is needed because the child adapter calls reader.rewind()
          // to read its object a second time.
          0 -> hardwareDeliveryAddressUpdate = HardwareDeliveryAddressUpdate.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateHardwareDeliveryAddressMutation.Data(
        hardwareDeliveryAddressUpdate = hardwareDeliveryAddressUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHardwareDeliveryAddressMutation.Data
    ) {
      writer.name("hardwareDeliveryAddressUpdate")
      HardwareDeliveryAddressUpdate.obj(true).toJson(writer,
          customScalarAdapters, value.hardwareDeliveryAddressUpdate)
    }
  }

  object HardwareDeliveryAddressUpdate :
      Adapter<UpdateHardwareDeliveryAddressMutation.HardwareDeliveryAddressUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateHardwareDeliveryAddressMutation.HardwareDeliveryAddressUpdate {
      var typename: String? = null

      // The labelled break@loop leaves the while loop itself, not only the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      var hardwareFragment: HardwareFragment? = null
      val tmp0_typename = typename
      // Throws IllegalStateException with this message if the object had no __typename, because
      // the choice of fragment depends on it.
      check(tmp0_typename != null) {
        "__typename was not found"
      }
      // The fragment shares this object's fields, so the reader is rewound before reading it.
      if (possibleTypes("AdhocPaidHardware").evaluate(
              customScalarAdapters.adapterContext.variables(), tmp0_typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // For example, a __typename of AdhocPaidHardware reads the fragment, and any other
        // typename leaves hardwareFragment null.
        hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader,
            customScalarAdapters)
      }

      return UpdateHardwareDeliveryAddressMutation.HardwareDeliveryAddressUpdate(
        __typename = typename!!,
        hardwareFragment = hardwareFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHardwareDeliveryAddressMutation.HardwareDeliveryAddressUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to this same object after __typename; a null fragment
      // adds nothing.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer, customScalarAdapters,
            value.hardwareFragment)
      }
    }
  }
}
