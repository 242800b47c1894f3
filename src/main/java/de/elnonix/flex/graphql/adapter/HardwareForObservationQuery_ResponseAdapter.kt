/*
 * Reads and writes the HardwareForObservationQuery response. Data hands CustomerProduct to its
 * adapter, which reads __typename and id. For the two FNET product types, that adapter rewinds the
 * same object and reads hardwares through OnFNETCustomerProduct, whose list entries go to
 * Hardware. Hardware likewise rewinds to read HardwareFragment when its type is AdhocPaidHardware.
 * Rewinding needs a buffered object, which is why these adapters are wrapped with obj(true).
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.HardwareForObservationQuery
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object HardwareForObservationQuery_ResponseAdapter {
  object Data : Adapter<HardwareForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.Data {
      var _customerProduct: HardwareForObservationQuery.CustomerProduct? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole CustomerProduct object so the reader.rewind() inside
          // CustomerProduct.fromJson can read it a second time.
          0 -> _customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without CustomerProduct makes !! throw NullPointerException.
      return HardwareForObservationQuery.Data(
        CustomerProduct = _customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareForObservationQuery.Data
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  object CustomerProduct : Adapter<HardwareForObservationQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.CustomerProduct {
      var _onFNETCustomerProduct: HardwareForObservationQuery.OnFNETCustomerProduct? = null
      var _typename: String? = null
      var _id: String? = null
      // Any selectName result other than 0 or 1 ends the first pass over the object's fields.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename decides whether the inline fragment applies, so its absence fails fast with
      // IllegalStateException.
      check(_typename != null) {
        "__typename was not found"
      }
      // Example: _typename "FNET_LTECustomerProduct" matches, so the object is reread for
      // hardwares; a type name outside the two listed leaves onFNETCustomerProduct null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)) {
        // Read the same object again for the fields of the inline fragment
        reader.rewind()
        // OnFNETCustomerProduct.fromJson reads from the already-open object without opening a
        // nested one, because the fragment's fields sit beside __typename and id.
        _onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // id is required, so a missing id makes !! throw NullPointerException; _typename is known
      // non-null after the check.
      return HardwareForObservationQuery.CustomerProduct(
        __typename = _typename,
        id = _id!!,
        onFNETCustomerProduct = _onFNETCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareForObservationQuery.CustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's hardwares entry is written into the same object after __typename and id,
      // not as a nested object, and only when the fragment was read.
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
    }
  }

  /**
   * Forwards both directions to its companion, whose functions CustomerProduct calls directly.
   */
  class OnFNETCustomerProduct : Adapter<HardwareForObservationQuery.OnFNETCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.OnFNETCustomerProduct = Companion.fromJson(reader,
        customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareForObservationQuery.OnFNETCustomerProduct
    ) = Companion.toJson(writer, customScalarAdapters, value)

    companion object {
      private val RESPONSE_NAMES: List<String> = listOf(
        "hardwares"
      )

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          HardwareForObservationQuery.OnFNETCustomerProduct {
        // hardwares may be absent or null, so unlike the other fields it is passed on without !!.
        var _hardwares: List<HardwareForObservationQuery.Hardware?>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Decodes a possibly null JSON array whose entries may each be null; non-null entries
            // are buffered objects so Hardware can rewind them.
            0 -> _hardwares = Hardware.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return HardwareForObservationQuery.OnFNETCustomerProduct(
          hardwares = _hardwares
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HardwareForObservationQuery.OnFNETCustomerProduct
      ) {
        writer.name("hardwares")
        // Mirrors the reader's adapter chain, so a null list or null entries are written as JSON
        // null.
        Hardware.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.hardwares)
      }
    }
  }

  object Hardware : Adapter<HardwareForObservationQuery.Hardware> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HardwareForObservationQuery.Hardware {
      var _hardwareFragment: HardwareFragment? = null
      var _typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(_typename != null) {
        "__typename was not found"
      }
      // Example: an entry with __typename "AdhocPaidHardware" is rewound and read again by
      // HardwareFragment.readFragment; any other type keeps hardwareFragment null.
      if (possibleTypes("AdhocPaidHardware").evaluate(
          customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)) {
        // Read the same object again for the fields of the fragment
        reader.rewind()
        _hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader,
            customScalarAdapters)
      }
      return HardwareForObservationQuery.Hardware(
        __typename = _typename,
        hardwareFragment = _hardwareFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HardwareForObservationQuery.Hardware
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the current entry object after __typename, only when the
      // fragment is present.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer, customScalarAdapters,
            value.hardwareFragment)
      }
    }
  }
}
