/*
 * Reads the result of the identity-document verification, a single boolean under
 * identificationDocumentVerify, into VerifyIdentifictionQuery.Data, and writes it back under the
 * same name. The field is required, so its absence makes the parse fail.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyIdentifictionQuery

public object VerifyIdentifictionQuery_ResponseAdapter {
  public object Data : Adapter<VerifyIdentifictionQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("identificationDocumentVerify")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyIdentifictionQuery.Data {
      var _identificationDocumentVerify: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the name appears more than once, the later value overwrites the earlier one.
          0 -> _identificationDocumentVerify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a missing identificationDocumentVerify into a NullPointerException instead of a
      // default of false.
      return VerifyIdentifictionQuery.Data(
        identificationDocumentVerify = _identificationDocumentVerify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyIdentifictionQuery.Data,
    ) {
      writer.name("identificationDocumentVerify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.identificationDocumentVerify)
    }
  }
}
