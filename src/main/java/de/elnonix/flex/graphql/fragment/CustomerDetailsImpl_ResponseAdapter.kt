package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
internal object CustomerDetailsImpl_ResponseAdapter {
  object CustomerDetails : Adapter<de.elnonix.flex.graphql.fragment.CustomerDetails> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename", "firstName", "lastName", "dateOfBirth",
          "contactEmail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerDetails {
      var __typename: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var dateOfBirth: String? = null
      var contactEmail: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.CustomerDetails(
        __typename = __typename!!,
        firstName = firstName!!,
        lastName = lastName!!,
        dateOfBirth = dateOfBirth!!,
        contactEmail = contactEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.CustomerDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("dateOfBirth")
      StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
      writer.name("contactEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    }
  }
}
