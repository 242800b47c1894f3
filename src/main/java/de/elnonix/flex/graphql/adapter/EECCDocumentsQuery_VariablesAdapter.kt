/*
 * Serializes the variables of EECCDocumentsQuery to JSON. It only writes; reading variables back
 * always throws. toJson and writeVariables produce the same output: three named entries written
 * into an object the caller has already opened.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.EECCDocumentsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class EECCDocumentsQuery_VariablesAdapter : Adapter<EECCDocumentsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EECCDocumentsQuery {
    // Variables are input only, so there is no JSON form to parse them from.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EECCDocumentsQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery,
    ) {
      writer.name("context")
      // context is written as its raw string value rather than through an adapter.
      writer.value(value.context.rawValue)

      writer.name("customerProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

      writer.name("productServiceIDs")
      // Each ID is written as a string element of a JSON array, in list order.
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters,
          value.productServiceIDs)
    }
  }
}
