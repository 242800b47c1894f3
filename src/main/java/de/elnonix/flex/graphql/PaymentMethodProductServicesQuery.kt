/*
 * Describes a GraphQL query that fetches the paymentMethodProductServices list for one product.
 * serializeVariables writes productID, which the document passes as the productId argument, and
 * adapter() parses the reply into Data, with one PaymentMethodProductService for each returned
 * element. Each element's fields are read through ProductServiceFragment, so changes to the
 * selected product fields belong in that fragment, not here.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.PaymentMethodProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.PaymentMethodProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.PaymentMethodProductServicesQuerySelections

data class PaymentMethodProductServicesQuery(
  val productID: String
) : Query<PaymentMethodProductServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaymentMethodProductServicesQuery_VariablesAdapter().toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      PaymentMethodProductServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Query.type)
    .selections(PaymentMethodProductServicesQuerySelections.paymentMethodProductServicesSelections)
    .build()
    return _field
  }

  /**
   * The list itself is non-null but may be empty when the server returns no services, so callers
   * cannot assume a first element.
   */
  data class Data(
    val paymentMethodProductServices: List<PaymentMethodProductService>
  ) : Query.Data

  data class PaymentMethodProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "9cb94f2ee1e4ad4784fc995f0df692ea734682dd7fcabb74d78865808902f817"

    /**
     * The fragment definition is appended after the operation so the server can resolve
     * ...ProductServiceFragment; without it the document would not be valid GraphQL.
     */
    const val OPERATION_DOCUMENT: String =
        "query PaymentMethodProductServices(\$productID: String!) { paymentMethodProductServices(productId: \$productID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"

    const val OPERATION_NAME: String = "PaymentMethodProductServices"
  }
}
