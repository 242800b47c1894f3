/*
 * Converts the InvoiceData fragment, with its four required string fields, to and from JSON. The
 * adapter's toJson and fromJson forward to the companion's writeFragment and readFragment, which
 * can also be called without an instance. readFragment fills local variables by name in whatever
 * order the fields arrive, then builds the model once the object ends. writeFragment emits the
 * four pairs in list order and leaves the enclosing object to the caller.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class InvoiceDataImpl_ResponseAdapter {

  class InvoiceData : Adapter<de.elnonix.flex.graphql.fragment.InvoiceData> {

    companion object {

      const val NAMES_INDEX: Int = 0

      /**
       * Positions here are the indices selectName returns and the when branches test, for example
       * "contentType" is 2.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "base64Data", "contentType", "name")

      fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elnonix.flex.graphql.fragment.InvoiceData
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
      }

      /**
       * A repeated name overwrites the earlier value. Every field is required, so a missing one,
       * for example no "name" key, makes its !! throw NullPointerException.
       */
      fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          de.elnonix.flex.graphql.fragment.InvoiceData {
        var typename: String? = null
        var base64Data: String? = null
        var contentType: String? = null
        var name: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> contentType = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return de.elnonix.flex.graphql.fragment.InvoiceData(
          __typename = typename!!,
          base64Data = base64Data!!,
          contentType = contentType!!,
          name = name!!
        )
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.InvoiceData
    ) {
      writeFragment(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.InvoiceData = readFragment(reader, customScalarAdapters)
  }
}
