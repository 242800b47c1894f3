/*
 * Converts the line contact fragment to and from JSON, with the adapter delegating to companion
 * read and write functions that other adapters can call directly. The two name fields go through
 * the nullable string adapter, while typename and phoneNumber are required.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class DSLLineContactFragmentImpl_ResponseAdapter {
  class DSLLineContactFragment : Adapter<de.elnonix.flex.graphql.fragment.DSLLineContactFragment> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DSLLineContactFragment
    ) {
      DSLLineContactFragment.write(writer, customScalarAdapters, value)
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.elnonix.flex.graphql.fragment.DSLLineContactFragment = DSLLineContactFragment.read(reader, customScalarAdapters)

    companion object {
      // The order gives the selectName indices used by the branches in read.
      private val responseKeys = listOf(
          "__typename",
          "firstName",
          "lastName",
          "phoneNumber",
      )

      // Works on an object the caller has already opened and reads until selectName yields an
      // index with no branch below.
      fun read(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
      ): de.elnonix.flex.graphql.fragment.DSLLineContactFragment {
        var __typename: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        while (true) {
          when (reader.selectName(responseKeys)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing firstName or lastName simply stays null, but a missing __typename or
        // phoneNumber throws NullPointerException through !!.
        return de.elnonix.flex.graphql.fragment.DSLLineContactFragment(
            __typename!!,
            firstName,
            lastName,
            phoneNumber!!,
        )
      }

      // Always writes all four keys, with null names written through the nullable adapter, so read
      // gets every key back.
      fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elnonix.flex.graphql.fragment.DSLLineContactFragment
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      }
    }
  }
}
