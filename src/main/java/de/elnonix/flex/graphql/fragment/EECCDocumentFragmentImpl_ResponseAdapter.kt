/*
 * Converts EECCDocumentFragment to and from JSON using Apollo's adapter interface. fromJson reads
 * the four fields in whatever order the response gives them and builds the object only after the
 * loop ends; toJson writes them back in a fixed order. Neither method opens or closes the JSON
 * object, so the caller must already be inside it.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EECCDocumentFragmentImpl_ResponseAdapter {
  object EECCDocumentFragment : Adapter<de.elnonix.flex.graphql.fragment.EECCDocumentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.EECCDocumentFragment {
      var _typename: String? = null
      var id: String? = null
      var isPending: Boolean? = null
      var url: String? = null
      while (true) {
        // Each index selects the branch for the name at that position in RESPONSE_NAMES, so the
        // list and the branches must be changed together; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPending = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the response leaves its variable null, and the !! then throws here.
      return de.elnonix.flex.graphql.fragment.EECCDocumentFragment(
        __typename = _typename!!,
        id = id!!,
        isPending = isPending!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.EECCDocumentFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isPending")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPending)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename", "id", "isPending", "url")
  }
}
