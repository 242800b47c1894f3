package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
internal object CustomerIdentificationImpl_ResponseAdapter {
  object CustomerIdentification : Adapter<de.elnonix.flex.graphql.fragment.CustomerIdentification> {
    private val RESPONSE_NAMES: List<String> = listOf(
          "__typename", "documentTypeId", "documentTypeName", "issuingCountry"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.CustomerIdentification {
      var __typename: String? = null
      var documentTypeId: String? = null
      var documentTypeName: String? = null
      var issuingCountry: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> documentTypeId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> documentTypeName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> issuingCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.CustomerIdentification(
        __typename = __typename!!,
        documentTypeId = documentTypeId!!,
        documentTypeName = documentTypeName!!,
        issuingCountry = issuingCountry!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.CustomerIdentification
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("documentTypeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeId)
      writer.name("documentTypeName")
      StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeName)
      writer.name("issuingCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.issuingCountry)
    }
  }
}
