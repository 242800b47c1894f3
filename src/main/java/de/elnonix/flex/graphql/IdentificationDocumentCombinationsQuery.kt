/*
 * Defines a GraphQL query with no variables that fetches identification document combinations per
 * country, each with its documents and their labelled image URLs. The library sends the text from
 * document() with the id from id() and the name from name(), and serializeVariables() writes
 * nothing. adapter() parses the response's data object into the nested Data classes below, and
 * rootField() describes the same selection tree starting at the schema's Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.IdentificationDocumentCombinationsQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.IdentificationDocumentCombinationsQuerySelections

class IdentificationDocumentCombinationsQuery : Query<IdentificationDocumentCombinationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // No variables.
  }

  /**
   * Wraps the generated Data response adapter so the parsed "data" object becomes a Data instance.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(IdentificationDocumentCombinationsQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    return builder.selections(IdentificationDocumentCombinationsQuerySelections.selections).build()
  }

  /**
   * The query has no variables, so every instance equals every other one.
   */
  override fun equals(other: Any?): Boolean =
      other != null
      && other is IdentificationDocumentCombinationsQuery
      && true

  /**
   * Every instance hashes to the same class hash, which keeps hashCode in line with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The list itself must be present, but any element may be null.
   */
  data class Data(
    val identificationDocumentCombinations: List<IdentificationDocumentCombination?>
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "14342906f81857ca09f9e335ff104b65488fd8b411322017aad9e12903d24ff0"

    /**
     * Every level selects __typename, which is why each nested data class carries a __typename
     * field.
     */
    val OPERATION_DOCUMENT: String =
        "query IdentificationDocumentCombinations { identificationDocumentCombinations { __typename countryCode documents { __typename label imageURLs { __typename label url } documentTypeId } countryName } }"

    const val OPERATION_NAME: String = "IdentificationDocumentCombinations"
  }

  data class IdentificationDocumentCombination(
    val __typename: String,
    val countryCode: String,
    val documents: List<Document?>,
    val countryName: String
  )

  /**
   * imageURLs is a list of nullable entries, so callers must skip or handle null images.
   */
  data class Document(
    val __typename: String,
    val label: String,
    val imageURLs: List<ImageURL?>,
    val documentTypeId: String
  )

  data class ImageURL(
    val __typename: String,
    val label: String,
    val url: String
  )
}
