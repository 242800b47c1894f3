package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
internal object CustomerAddressImpl_ResponseAdapter {
  object CustomerAddress : Adapter<de.elnonix.flex.graphql.fragment.CustomerAddress> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename", "street", "houseNumber", "postalCode",
          "city", "countryCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerAddress {
      var __typename: String? = null
      var street: String? = null
      var houseNumber: String? = null
      var postalCode: String? = null
      var city: String? = null
      var countryCode: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> houseNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.CustomerAddress(
        __typename = __typename!!,
        street = street!!,
        houseNumber = houseNumber!!,
        postalCode = postalCode!!,
        city = city!!,
        countryCode = countryCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.CustomerAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("houseNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
