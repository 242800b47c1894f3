/*
 * Converts the line address fragment to and from JSON. The adapter class delegates both directions
 * to companion read and write functions, so other adapters can call them without an instance. read
 * fills one local per key, and write emits the same seven keys in the same order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class DSLLineAddressFragmentImpl_ResponseAdapter {
  class DSLLineAddressFragment : Adapter<de.elnonix.flex.graphql.fragment.DSLLineAddressFragment> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DSLLineAddressFragment
    ) {
      DSLLineAddressFragment.write(writer, customScalarAdapters, value)
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.elnonix.flex.graphql.fragment.DSLLineAddressFragment = DSLLineAddressFragment.read(reader, customScalarAdapters)

    companion object {
      // Positions here are the indices selectName returns, so the order must match the when
      // branches in read.
      private val responseKeys = listOf(
          "__typename",
          "firstName",
          "lastName",
          "street",
          "houseNumber",
          "postalCode",
          "city",
      )

      // Expects the reader to be inside the object already, since it never calls beginObject. It
      // stops at the first selectName result outside 0 to 6.
      fun read(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
      ): de.elnonix.flex.graphql.fragment.DSLLineAddressFragment {
        var __typename: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        while (true) {
          when (reader.selectName(responseKeys)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> houseNumber = StringAdapter.fromJson(reader, customScalarAdapters)
            5 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
            6 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All seven fields are required, so any key missing from the response leaves its local
        // null and the !! throws NullPointerException. For example, a response without postalCode
        // fails here.
        return de.elnonix.flex.graphql.fragment.DSLLineAddressFragment(
            __typename!!,
            firstName!!,
            lastName!!,
            street!!,
            houseNumber!!,
            postalCode!!,
            city!!,
        )
      }

      // Writes only name/value pairs, so the caller opens and closes the surrounding object.
      fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elnonix.flex.graphql.fragment.DSLLineAddressFragment
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("street")
        StringAdapter.toJson(writer, customScalarAdapters, value.street)
        writer.name("houseNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
        writer.name("postalCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
      }
    }
  }
}
