/*
 * Serializes the variables of FAQQuery as a single "productIDs" array of strings. toJson delegates
 * to writeVariables, and reading variables back is rejected with an exception.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FAQQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class FAQQuery_VariablesAdapter : Adapter<FAQQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FAQQuery {
    // Always throws, because variables are only ever written, never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FAQQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FAQQuery,
    ) {
      writer.name("productIDs")
      // The name is written before the list, so the enclosing object must already be open in
      // writer.
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.productIDs)
    }
  }
}
