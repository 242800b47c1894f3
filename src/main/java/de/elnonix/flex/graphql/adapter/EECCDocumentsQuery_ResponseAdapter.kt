/*
 * Converts the JSON response of the EECC documents query into EECCDocumentsQuery.Data and back.
 * Reading runs top-down. Data reads the "eeccDocuments" object through EeccDocuments, which reads
 * "__typename" and a list of document objects through Document. Document reads its own
 * "__typename", then rewinds so the fragment adapter can read the same object again. Writing
 * follows the same nesting and field order. Every field is required: a missing one leaves its
 * local variable null, and fromJson then fails with a NullPointerException from the `!!` checks.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.fragment.EECCDocumentFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class EECCDocumentsQuery_ResponseAdapter {
  /**
   * @see [EECCDocumentsQuery.Data]
   */
  object Data : Adapter<EECCDocumentsQuery.Data> {
    /**
     * The index of each name in this list is the case number selectName returns, so
     * "eeccDocuments" maps to 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("eeccDocuments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.Data {
      var _eeccDocuments: EECCDocumentsQuery.EeccDocuments? = null

      // Fields are read until selectName returns anything other than a listed index, which hits
      // the else branch and leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eeccDocuments = ObjectAdapter(EeccDocuments, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response had no "eeccDocuments" object, the non-null assertion fails here instead
      // of returning partial data.
      return EECCDocumentsQuery.Data(
          eeccDocuments = _eeccDocuments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.Data,
    ) {
      writer.name("eeccDocuments")
      // obj(false) wraps the adapter so the value is written as a nested JSON object.
      EeccDocuments.obj(false).toJson(writer, customScalarAdapters,
          value.eeccDocuments)
    }
  }

  /**
   * @see [EECCDocumentsQuery.EeccDocuments]
   */
  object EeccDocuments : Adapter<EECCDocumentsQuery.EeccDocuments> {
    /**
     * "__typename" is index 0 and "documents" is index 1, matching the cases below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "documents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.EeccDocuments {
      var __typename: String? = null
      var documents: List<EECCDocumentsQuery.Document>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers each document object, so Document.fromJson can rewind the reader
          // and parse the same object twice; the rewind there depends on this.
          1 -> documents = ListAdapter(ObjectAdapter(Document, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return EECCDocumentsQuery.EeccDocuments(
        __typename = __typename!!,
        documents = documents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.EeccDocuments,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("documents")
      // Writing uses the same buffered wrapping as reading, and each list element becomes its own
      // JSON object.
      ListAdapter(ObjectAdapter(Document, true)).toJson(writer, customScalarAdapters,
          value.documents)
    }
  }

  /**
   * @see [EECCDocumentsQuery.Document]
   */
  object Document : Adapter<EECCDocumentsQuery.Document> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.Document {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts again from the beginning of the object, so it can pick up
      // fields this loop skipped; __typename was read before the rewind and is kept separately.
      val eECCDocumentFragment =
          EECCDocumentFragmentImpl_ResponseAdapter.EECCDocumentFragment.fromJson(reader,
          customScalarAdapters)

      return EECCDocumentsQuery.Document(
        __typename = __typename!!,
        eECCDocumentFragment = eECCDocumentFragment
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.Document,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written straight after "__typename" into the same object, without a
      // name of their own, so the fragment is flattened into the document rather than nested.
      EECCDocumentFragmentImpl_ResponseAdapter.EECCDocumentFragment.toJson(writer,
          customScalarAdapters, value.eECCDocumentFragment)
    }
  }
}
