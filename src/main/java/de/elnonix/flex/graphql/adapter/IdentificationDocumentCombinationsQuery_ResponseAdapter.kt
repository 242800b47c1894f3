/*
 * Converts the JSON response of IdentificationDocumentCombinationsQuery to and from its nested
 * Kotlin model, with one adapter object per level: Data holds a list of
 * IdentificationDocumentCombination, each of which holds a list of Document, each of which holds a
 * list of ImageURL. Reading goes top-down, with each level passing its list field to ListReader
 * along with the next level's adapter. Writing follows the same path through Apollo's obj,
 * nullable and list wrappers. Every field at every level is required when reading.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery

import util.ListReader

object IdentificationDocumentCombinationsQuery_ResponseAdapter {

    object Data : Adapter<IdentificationDocumentCombinationsQuery.Data> {
        /**
         * selectName reports a match as its position in this list, so the order here must line up
         * with the when branches (index 0 is identificationDocumentCombinations).
         */
        private val RESPONSE_NAMES = listOf("identificationDocumentCombinations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentificationDocumentCombinationsQuery.Data {
            var identificationDocumentCombinations: List<IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination>? = null
            // Loops until selectName yields an index that no branch handles; a field that appears
            // twice keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The ObjectAdapter wrapper consumes each element's object braces around
                    // IdentificationDocumentCombination.fromJson, which itself reads only the
                    // fields inside.
                    0 -> identificationDocumentCombinations = ListReader.readList(ObjectAdapter(IdentificationDocumentCombination, false), reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field never arrived, the !! throws NullPointerException, so a response
            // without the list fails to parse instead of producing empty Data.
            return IdentificationDocumentCombinationsQuery.Data(
                    identificationDocumentCombinations = identificationDocumentCombinations!!
            )
        }

        /**
         * Writes only the name/value pair; the enclosing object braces come from whatever wraps
         * this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentificationDocumentCombinationsQuery.Data) {
            writer.name("identificationDocumentCombinations")
            // obj() adds braces for each element, nullable() allows a null element, and list()
            // writes the brackets, so two combinations come out as [{...},{...}].
            IdentificationDocumentCombination.obj().nullable().list().toJson(writer, customScalarAdapters, value.identificationDocumentCombinations)
        }
    }

    object IdentificationDocumentCombination : Adapter<IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination> {
        /**
         * The when indices depend on this order: 0 __typename, 1 countryCode, 2 documents, 3
         * countryName. Reordering the list without the branches would put values into the wrong
         * fields.
         */
        private val RESPONSE_NAMES = listOf("__typename", "countryCode", "documents", "countryName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination {
            var typename: String? = null
            var countryCode: String? = null
            var documents: List<IdentificationDocumentCombinationsQuery.Document>? = null
            var countryName: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Documents use the same element wrapping as the top level, one level further
                    // down in Document.fromJson.
                    2 -> documents = ListReader.readList(ObjectAdapter(Document, false), reader, customScalarAdapters)
                    3 -> countryName = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required; any absent one makes its !! throw
            // NullPointerException.
            return IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination(
                    __typename = typename!!,
                    countryCode = countryCode!!,
                    documents = documents!!,
                    countryName = countryName!!
            )
        }

        /**
         * Fields are written in RESPONSE_NAMES order, but the reader matches by name and accepts
         * them in any order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("countryCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
            writer.name("documents")
            Document.obj().nullable().list().toJson(writer, customScalarAdapters, value.documents)
            writer.name("countryName")
            StringAdapter.toJson(writer, customScalarAdapters, value.countryName)
        }
    }

    object Document : Adapter<IdentificationDocumentCombinationsQuery.Document> {
        /**
         * imageURLs at index 2 is the only list field here and the only nested adapter call in
         * fromJson.
         */
        private val RESPONSE_NAMES = listOf("__typename", "label", "imageURLs", "documentTypeId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentificationDocumentCombinationsQuery.Document {
            var typename: String? = null
            var label: String? = null
            var imageURLs: List<IdentificationDocumentCombinationsQuery.ImageURL>? = null
            var documentTypeId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each ImageURL object goes through the same wrapper, so ImageURL.fromJson
                    // never sees the element braces.
                    2 -> imageURLs = ListReader.readList(ObjectAdapter(ImageURL, false), reader, customScalarAdapters)
                    3 -> documentTypeId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only presence is checked, so any string content passes for label and documentTypeId.
            return IdentificationDocumentCombinationsQuery.Document(
                    __typename = typename!!,
                    label = label!!,
                    imageURLs = imageURLs!!,
                    documentTypeId = documentTypeId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentificationDocumentCombinationsQuery.Document) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("imageURLs")
            ImageURL.obj().nullable().list().toJson(writer, customScalarAdapters, value.imageURLs)
            writer.name("documentTypeId")
            StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeId)
        }
    }

    object ImageURL : Adapter<IdentificationDocumentCombinationsQuery.ImageURL> {
        /**
         * This is the leaf level, with three plain strings and no nested lists.
         */
        private val RESPONSE_NAMES = listOf("__typename", "label", "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentificationDocumentCombinationsQuery.ImageURL {
            var typename: String? = null
            var label: String? = null
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // url is taken as given, with no format check, and must be present like label and
            // __typename.
            return IdentificationDocumentCombinationsQuery.ImageURL(
                    __typename = typename!!,
                    label = label!!,
                    url = url!!
            )
        }

        /**
         * Mirrors fromJson's field order and needs no wrappers, since every field is a string.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdentificationDocumentCombinationsQuery.ImageURL) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
