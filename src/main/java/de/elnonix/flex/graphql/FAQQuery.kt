/*
 * Describes the FAQ GraphQL query for an Apollo client. The product ID list is written as the
 * query variable, the response JSON is read into Data, Faq and Entry, and rootField gives the
 * matching selection tree. id, document and name just return the companion constants, so a change
 * to OPERATION_DOCUMENT must be matched by the selections and adapters.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.FAQQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FAQQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FAQQuerySelections

data class FAQQuery(
  val productIDs: List<String>
) : Query<FAQQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes productIDs under the variable name the
   * document declares. The document types it [String!]!, so neither the list nor any element may
   * be null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FAQQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ObjectAdapter(FAQQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val `data`: CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(FAQQuerySelections.selections)
        .build()

    return `data`
  }

  /**
   * Property names follow the aliases in the document: FAQs is read as faq, and all(productIds:)
   * is read as entries.
   */
  data class Data(
    val faq: Faq
  ) : Query.Data

  data class Faq(
    val __typename: String,
    val entries: List<Entry>
  )

  data class Entry(
    val __typename: String,
    val tags: String,
    val title: String,
    val content: String,
    val category: String,
    val priority: Double,
    val productIds: List<String>
  )


  companion object {
    @Suppress("LocalVariableName")
    const val OPERATION_ID: String =
        "47cb4ba99d3383b96f94385eb75be9c61158aaf9797b73590e30d4efbefaa492"

    @Suppress("LocalVariableName")
    const val OPERATION_NAME: String = "FAQ"

    @Suppress("LocalVariableName")
    const val OPERATION_DOCUMENT: String =
        "query FAQ(${'$'}productIDs: [String!]!) { faq: FAQs { __typename entries: all(productIds: ${'$'}productIDs) { __typename tags title content category priority productIds } } }"
  }
}
