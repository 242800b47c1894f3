/*
 * Converts the JSON response of MNPProvidersQuery into MNPProvidersQuery.Data and back. Data reads
 * the single mnpOtherProviders array and hands each element to MnpOtherProvider, which collects
 * three required strings. obj() adds the opening and closing braces around each element, so the
 * nested adapter handles only field names and values. Each fromJson loop keeps reading until
 * selectName returns a result outside its case list, then builds the result and fails on any
 * required field that is still null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.MNPProvidersQuery

object MNPProvidersQuery_ResponseAdapter {

  object Data: Adapter<MNPProvidersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "mnpOtherProviders",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPProvidersQuery.Data {
      // The list itself is required but its elements may be JSON null, because nullable() wraps
      // each element before list() wraps the array. For example, [null, {...}] gives a two-item
      // list whose first entry is null.
      var mnpOtherProviders: List<MNPProvidersQuery.MnpOtherProvider?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mnpOtherProviders = MnpOtherProvider.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the mnpOtherProviders key never appeared, the variable is still null and !! throws, so
      // the array may hold nulls but may not be missing.
      return MNPProvidersQuery.Data(
        mnpOtherProviders = mnpOtherProviders!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MNPProvidersQuery.Data,
    ) {
      writer.name("mnpOtherProviders")
      MnpOtherProvider.obj().nullable().list().toJson(writer, customScalarAdapters, value.mnpOtherProviders)
    }
  }

  object MnpOtherProvider: Adapter<MNPProvidersQuery.MnpOtherProvider> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "name",
      "shortcut",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPProvidersQuery.MnpOtherProvider {
      var __typename: String? = null
      var name: String? = null
      var shortcut: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortcut = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if that key never appeared, so a provider missing name or shortcut aborts
      // the whole response rather than yielding a partial object.
      return MNPProvidersQuery.MnpOtherProvider(
        __typename = __typename!!,
        name = name!!,
        shortcut = shortcut!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MNPProvidersQuery.MnpOtherProvider,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("shortcut")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortcut)
    }
  }
}
