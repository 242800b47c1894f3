/*
 * Reads and writes the JSON response of the address update mutation as UpdateAddressMutation's
 * Data, CustomerAddressUpdate and Address values. Data delegates to CustomerAddressUpdate, which
 * reads __typename and id and passes the address object, which may be null, to Address. Address
 * goes through that object twice: once for __typename, then again after a rewind through the
 * CustomerAddress fragment adapter. Because of the rewind, the enclosing adapter must buffer that
 * object. Missing required fields raise a NullPointerException through !!.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.graphql.fragment.CustomerAddress
import de.elnonix.flex.graphql.fragment.CustomerAddressImpl_ResponseAdapter

object UpdateAddressMutation_ResponseAdapter {
  object Data : Adapter<UpdateAddressMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("customerAddressUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAddressMutation.Data {
      var _customerAddressUpdate: UpdateAddressMutation.CustomerAddressUpdate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerAddressUpdate =
              CustomerAddressUpdate.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException if the response had no customerAddressUpdate field.
      return UpdateAddressMutation.Data(
          customerAddressUpdate = _customerAddressUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAddressMutation.Data,
    ) {
      writer.name("customerAddressUpdate")
      CustomerAddressUpdate.obj(false)
          .toJson(writer, customScalarAdapters, value.customerAddressUpdate)
    }
  }

  object CustomerAddressUpdate : Adapter<UpdateAddressMutation.CustomerAddressUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAddressMutation.CustomerAddressUpdate {
      var __typename: String? = null
      var id: String? = null
      var address: UpdateAddressMutation.Address? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the address object so that Address.fromJson can rewind it;
          // nullable() returns null for a JSON null without calling Address.
          2 -> address = Address.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // address is the only optional field, and it is null when the response carried null or
      // omitted it; __typename and id are still required.
      return UpdateAddressMutation.CustomerAddressUpdate(
          typename = __typename!!,
          id = id!!,
          address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAddressMutation.CustomerAddressUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      // nullable() writes a JSON null instead of an object when value.address is null.
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Address : Adapter<UpdateAddressMutation.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAddressMutation.Address {
      var __typename: String? = null

      // This first pass keeps only __typename, and no fragment field is stored here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // rewind() needs a buffered reader, which is why CustomerAddressUpdate reads this object
      // through obj(true); the fragment adapter then reads the whole object from its first field.
      val customerAddress: CustomerAddress =
          CustomerAddressImpl_ResponseAdapter.CustomerAddress.fromJson(reader, customScalarAdapters)
      return UpdateAddressMutation.Address(
          typename = __typename!!,
          customerAddress = customerAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAddressMutation.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested name, mirroring how they were read.
      CustomerAddressImpl_ResponseAdapter.CustomerAddress.toJson(writer,
          customScalarAdapters, value.customerAddress)
    }
  }
}
