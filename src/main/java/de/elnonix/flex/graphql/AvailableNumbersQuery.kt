/*
 * Describes a GraphQL query that asks for the available numbers matching a search pattern for a
 * given simProductServiceID and customerID. Apollo sends the document or its ID along with the
 * three variables written by serializeVariables, then reads the reply through adapter into Data.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.AvailableNumbersQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableNumbersQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.AvailableNumbersQuerySelections

/**
 * Get available numbers by search pattern
 */
public data class AvailableNumbersQuery(
  public val simProductServiceID: String,
  public val customerID: String,
  public val pattern: String,
) : Query<AvailableNumbersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The document declares all three variables as String!, so none of them may be null, and their
    // JSON keys must match simProductServiceID, customerID and pattern as spelled there.
    AvailableNumbersQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(AvailableNumbersQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val selections = AvailableNumbersQuerySelections.availableNumbersSelections

    return CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(selections).build()
  }

  /**
   * availableNumbers is a list of plain strings, so Data has no nested types and no __typename to
   * read.
   */
  public data class Data(
    /**
     * This field gets available numbers
     */
    public val availableNumbers: List<String>,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "099146c1006f5cb849d351c04254f1212824c0620514486fbbe5a1441cd1361c"

    public const val OPERATION_DOCUMENT: String =
        "query AvailableNumbers(${'$'}simProductServiceID: String!, ${'$'}customerID: String!, ${'$'}pattern: String!) { availableNumbers(simProductServiceId: ${'$'}simProductServiceID, customerId: ${'$'}customerID, pattern: ${'$'}pattern) }"

    public const val OPERATION_NAME: String = "AvailableNumbers"
  }
}
