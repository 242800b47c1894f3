/*
 * Describes the GraphQL query that lists the services of one line product, identified by
 * productID, and whether each service is a replacement SIM. serializeVariables writes productID
 * through the generated variables adapter. document() holds the query text, including the
 * ProductServiceFragment definition, and adapter() decodes the reply into Data. Each list entry
 * keeps the fragment's fields in a ProductServiceFragment value, next to the isReplacementSIM flag
 * that is selected directly on the entry.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.LineProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.LineProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.LineProductServicesQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "FunctionName")
data class LineProductServicesQuery(val productID: String) : Query<LineProductServicesQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    LineProductServicesQuerySelections.getLineProductServicesSelections()
  ).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(
      LineProductServicesQuery_ResponseAdapter.Data,
      false
  )

  /**
   * ProductServiceFragment is declared on PCATObject and spread into each lineProductServices
   * item. In one selection it pulls id, label, price and the nested marketing info, including its
   * feature and custom info lists.
   */
  override fun document(): String = "query LineProductServices(\$productID: String!) { lineProductServices(productId: \$productID) { __typename ...ProductServiceFragment isReplacementSIM } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"

  override fun id(): String = "1a9faf210750fb7c299e2ecada5328dc1dd243a1b76b5f0ec5577b25ff808743"

  override fun name(): String = "LineProductServices"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LineProductServicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The list itself is non-null but its entries are nullable, so callers must skip or handle null
   * items when they iterate.
   */
  data class Data(
    val lineProductServices: List<LineProductService?>
  ) : Query.Data

  /**
   * Fields that come from the fragment are reached through productServiceFragment, not directly on
   * this class; only __typename and isReplacementSIM sit at this level.
   */
  data class LineProductService(
    /**
     * The name of this GraphQL object type
     */
    val __typename: String,
    /**
     * This field indicates if the LineProductService is a SIM Replacement
     */
    val isReplacementSIM: Boolean,
    val productServiceFragment: ProductServiceFragment
  )

  /**
   * This is an empty companion object, so extension members can be declared on
   * LineProductServicesQuery.Companion.
   */
  companion object
}
