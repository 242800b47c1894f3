/*
 * Writes the verification query variables, documentTypeID then documentNumber, both as JSON
 * strings; this adapter is only used for writing.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyIdentifictionQuery

public object VerifyIdentifictionQuery_VariablesAdapter : Adapter<VerifyIdentifictionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyIdentifictionQuery {
    // Decoding variables is unsupported, so this method throws an IllegalStateException on every
    // call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyIdentifictionQuery,
  ) {
    writer.name("documentTypeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeID)
    writer.name("documentNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.documentNumber)
  }
}
