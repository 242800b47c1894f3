/*
 * Describes one GraphQL query that fetches the voucher refunds of a customer product by its
 * customerProductID. The client takes the operation text, id and name from the companion constants
 * and writes the variable through the variables adapter. It then parses the response with the
 * response adapter into the nested Data, CustomerProduct, OnFNETCustomerProduct and VoucherRefund
 * classes. Each refund's own fields live in the shared VoucherRefundFragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.VoucherRefundsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VoucherRefundsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.VoucherRefundFragment
import de.elnonix.flex.graphql.selections.VoucherRefundsForObservationQuerySelections

/**
 * The single constructor value becomes the $customerProductID variable, and as a data class two
 * queries with the same ID compare equal.
 */
data class VoucherRefundsForObservationQuery(
  val customerProductID: String
) : Query<VoucherRefundsForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Root of the compiled selection tree, named data and typed by the schema Query type, with its
   * children taken from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type =  de.elnonix.flex.graphql.type.Query.type
  ).selections(VoucherRefundsForObservationQuerySelections.querySelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VoucherRefundsForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the Data adapter so the outer JSON object is opened and closed around it; false means
   * that object is not buffered.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(VoucherRefundsForObservationQuery_ResponseAdapter.Data, false)

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * onFNETCustomerProduct is null when the product is not an FNETCustomerProduct, because
   * voucherRefunds is selected only inside an inline fragment on that type.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  )

  data class OnFNETCustomerProduct(
    val voucherRefunds: List<VoucherRefund>
  )

  data class VoucherRefund(
    val __typename: String,
    val voucherRefundFragment: VoucherRefundFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "ec655f47a5d4323b7ea634d41b6b51d34b6fe1d57313c64246fb50cac2463790"

    /**
     * Also carries both fragment definitions the query spreads; the dollar signs are escaped so
     * Kotlin does not treat them as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "query VoucherRefundsForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ... on FNETCustomerProduct { voucherRefunds { __typename ...VoucherRefundFragment } } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment VoucherRefundFragment on VoucherRefund { __typename id state ordered productServiceId productServiceInfo { __typename ...ProductServiceFragment } }"

    const val OPERATION_NAME: String = "VoucherRefundsForObservation"
  }
}
