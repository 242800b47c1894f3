/*
 * Models a GraphQL query that asks for possible successor start dates for a product, given the
 * tariff currently in use. rootField() builds the selection tree from the Query root type.
 * adapter() parses the reply into Data. serializeVariables() writes both IDs through a variables
 * adapter object.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both IDs are declared String! and are always sent; currentTariffID reaches the server as the
 * activeProductServiceId argument.
 */
data class SuccessorStartDatesQuery(
    val productID: String,
    val currentTariffID: String,
) : com.apollographql.apollo3.api.Query<SuccessorStartDatesQuery.Data> {
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    return builder.selections(de.elnonix.flex.graphql.selections.SuccessorStartDatesQuerySelections.successorStartDatesSelections).build()
  }

  override fun adapter(): com.apollographql.apollo3.api.ObjectAdapter<Data> = com.apollographql.apollo3.api.ObjectAdapter(de.elnonix.flex.graphql.adapter.SuccessorStartDatesQuery_ResponseAdapter.Data, false)

  override fun id(): String = "fe471d3d764ff34f9d5425ccca2363037e29ee0c41b7a14748b52f1839660081"

  override fun name(): String = "SuccessorStartDates"

  /**
   * The alias productServiceID: psId renames the server's psId field, so the JSON key matches the
   * productServiceID property.
   */
  override fun document(): String = "query SuccessorStartDates(\$productID: String!, \$currentTariffID: String!) { successorStartDatesForTariff(productId: \$productID, activeProductServiceId: \$currentTariffID) { __typename productServiceID: psId startsOn } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    de.elnonix.flex.graphql.adapter.SuccessorStartDatesQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The list is non-null but may be empty, and any entry may be null.
   */
  data class Data(
    val successorStartDatesForTariff: List<SuccessorStartDatesForTariff?>,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * startsOn is kept as a raw String, with no date parsing at this level.
   */
  data class SuccessorStartDatesForTariff(
    val __typename: String,
    val productServiceID: String,
    val startsOn: String,
  )

  companion object
}
