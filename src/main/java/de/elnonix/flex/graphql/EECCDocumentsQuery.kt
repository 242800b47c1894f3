/*
 * Describes an Apollo GraphQL query that fetches the EECC documents for a customer product and a
 * set of its services in a given context. The three constructor values become the query variables
 * through serializeVariables, rootField supplies the selection tree, and adapter parses the reply
 * into Data. Data wraps a list of documents, each carrying EECCDocumentFragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.EECCDocumentsQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.EECCDocumentsQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.EECCDocumentFragment
import de.elnonix.flex.graphql.selections.EECCDocumentsQuerySelections
import de.elnonix.flex.graphql.type.EECCContextType

/**
 * The document requires all three values; productServiceIDs is declared [String!]!, so an empty
 * list is still written as a variable.
 */
data class EECCDocumentsQuery(
  val context: EECCContextType,
  val customerProductID: String,
  val productServiceIDs: List<String>
) : Query<EECCDocumentsQuery.Data> {
  override fun adapter(): Adapter<Data> = EECCDocumentsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    EECCDocumentsQuerySelections.eeccDocumentsQuery
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      EECCDocumentsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "d6d959c58cf0beccc78e03b76509913c78f06e0162b2d9bc2d3bd21087669e05"

    /**
     * The fragment aliases type to id and pending to isPending, so the parsed fragment exposes
     * those names in place of the schema's field names.
     */
    const val OPERATION_DOCUMENT: String =
        "query EECCDocuments(\$context: EECCContextType!, \$customerProductID: String!, \$productServiceIDs: [String!]!) { eeccDocuments(context: \$context, customerProductId: \$customerProductID, productServiceIds: \$productServiceIDs) { __typename documents { __typename ...EECCDocumentFragment } } }  fragment EECCDocumentFragment on EECCDocument { __typename id: type isPending: pending url }"

    val OPERATION_NAME: String = "EECCDocuments"
  }

  data class Data(
    val eeccDocuments: EeccDocuments
  ) : Query.Data

  data class EeccDocuments(
    val __typename: String,
    val documents: List<Document>
  )

  /**
   * The fragment field is non-null, so every parsed document carries it.
   */
  data class Document(
    val __typename: String,
    val eECCDocumentFragment: EECCDocumentFragment
  )
}
