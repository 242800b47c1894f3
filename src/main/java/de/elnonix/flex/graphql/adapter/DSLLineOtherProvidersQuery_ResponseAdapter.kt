/*
 * Converts the JSON response of DSLLineOtherProvidersQuery into its data classes and back. Data
 * reads the single top-level list and hands each element to DslLineOtherProvider, which fills four
 * fields; toJson writes the same path back in the same key order. Both readers collect fields in
 * local nullable variables while looping over selectName and build the result only at the end, so
 * JSON key order does not matter but every field must be present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery

object DSLLineOtherProvidersQuery_ResponseAdapter {
  object Data : Adapter<DSLLineOtherProvidersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("dslLineOtherProviders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOtherProvidersQuery.Data {
      var dslLineOtherProviders: List<DSLLineOtherProvidersQuery.DslLineOtherProvider>? = null
      // selectName yields the index of the matched name in RESPONSE_NAMES; any other result falls
      // to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dslLineOtherProviders = DslLineOtherProvider.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response never carried dslLineOtherProviders, the !! throws NullPointerException
      // instead of returning a Data with a missing list.
      return DSLLineOtherProvidersQuery.Data(
        dslLineOtherProviders = dslLineOtherProviders!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOtherProvidersQuery.Data
    ) {
      // Only the name and value are written; nothing here calls beginObject or endObject, so the
      // caller must already have an object open.
      writer.name("dslLineOtherProviders")
      DslLineOtherProvider.obj().list().toJson(writer, customScalarAdapters, value.dslLineOtherProviders)
    }
  }

  object DslLineOtherProvider : Adapter<DSLLineOtherProvidersQuery.DslLineOtherProvider> {
    /**
     * The positions 0 to 3 in this list are the branch numbers used in fromJson below, so
     * reordering it changes which adapter reads which field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "code", "name", "priority")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOtherProvidersQuery.DslLineOtherProvider {
      var __typename: String? = null
      var code: String? = null
      var name: String? = null
      var priority: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> priority = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the four fields is required: a key absent from the object, for example no
      // priority, makes the matching !! throw.
      return DSLLineOtherProvidersQuery.DslLineOtherProvider(
        __typename = __typename!!,
        code = code!!,
        name = name!!,
        priority = priority!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOtherProvidersQuery.DslLineOtherProvider
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("priority")
      IntAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
  }
}
