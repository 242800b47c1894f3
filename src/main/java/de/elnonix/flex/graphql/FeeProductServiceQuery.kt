/*
 * Describes the FeeProductService GraphQL query, which fetches a single product service by ID and
 * reads it entirely through ProductServiceFragment. serializeVariables writes productServiceID,
 * adapter() parses the response into Data and ProductService, and rootField returns the selection
 * tree from FeeProductServiceQuerySelections. The fragment definition is appended to the operation
 * text. The same fragment text also appears in FeeCPSQuery's document.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.FeeProductServiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FeeProductServiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.FeeProductServiceQuerySelections

data class FeeProductServiceQuery(
  val productServiceID: String
) : Query<FeeProductServiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FeeProductServiceQuery_VariablesAdapter.write(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ObjectAdapter(FeeProductServiceQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val `data`: CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(FeeProductServiceQuerySelections.selections)
        .build()

    return `data`
  }

  data class Data(
    val productService: ProductService
  ) : Query.Data

  /**
   * Only __typename is selected directly. The id, label, price and marketing info come from the
   * fragment and are reached through productServiceFragment.
   */
  data class ProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )


  companion object {
    @Suppress("LocalVariableName")
    const val OPERATION_ID: String =
        "c52e4720bda27c903b17a085d765f4fd9cd77fed283d3a674fa50f1651a74127"

    @Suppress("LocalVariableName")
    const val OPERATION_NAME: String = "FeeProductService"

    /**
     * The variable is declared String!, so productServiceID is always sent as a non-null string.
     */
    @Suppress("LocalVariableName")
    const val OPERATION_DOCUMENT: String =
        "query FeeProductService(${'$'}productServiceID: String!) { productService(productServiceId: ${'$'}productServiceID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"
  }
}
