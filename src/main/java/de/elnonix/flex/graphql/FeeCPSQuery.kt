/*
 * Describes the FeeCPS GraphQL query, which looks up one customer product by ID and, only when
 * that product is an FNETCustomerProduct, its fees with each fee's product service details.
 * serializeVariables sends customerProductID, adapter() reads the response into the nested Data
 * classes, and rootField supplies the matching selection tree from FeeCPSQuerySelections. The
 * operation spreads ProductServiceFragment, so the document carries that fragment's definition
 * after the operation.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.FeeCPSQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FeeCPSQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.FeeCPSQuerySelections

data class FeeCPSQuery(
  val customerProductID: String
) : Query<FeeCPSQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FeeCPSQuery_VariablesAdapter.write(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ObjectAdapter(FeeCPSQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val `data`: CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(FeeCPSQuerySelections.selections)
        .build()

    return `data`
  }

  /**
   * The property keeps the capitalised response key CustomerProduct, because the document selects
   * that field without an alias.
   */
  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * onFNETCustomerProduct is filled only when __typename names FNETCustomerProduct. For any other
   * concrete type it is null, while id and __typename are still set.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  )

  data class OnFNETCustomerProduct(
    val fees: List<Fee>
  )

  /**
   * Holds the __typename of a fee's productServiceInfo object plus the fields spread from
   * ProductServiceFragment, which the fragment declares on PCATObject.
   */
  data class ProductServiceInfo(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )

  data class Fee(
    val __typename: String,
    val id: String,
    val state: String,
    val productServiceInfo: ProductServiceInfo
  )


  companion object {
    @Suppress("LocalVariableName")
    const val OPERATION_ID: String =
        "2c6a350ef331e6baa7af184ad21cd208af75b2ae9c591ad0d4b7a517817dc752"

    @Suppress("LocalVariableName")
    const val OPERATION_NAME: String = "FeeCPS"

    @Suppress("LocalVariableName")
    const val OPERATION_DOCUMENT: String =
        "query FeeCPS(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on FNETCustomerProduct { fees { __typename id state productServiceInfo { __typename ...ProductServiceFragment } } } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"
  }
}
