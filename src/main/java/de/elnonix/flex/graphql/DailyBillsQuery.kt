/*
 * Describes a GraphQL query that loads a customer product by its ID and, when it is a
 * FUNKCustomerProduct, its bills. serializeVariables writes customerProductID. adapter() parses
 * the reply into Data, CustomerProduct, OnFUNKCustomerProduct and a list of Bill, each bill
 * carrying BillItemFragment fields.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.DailyBillsQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DailyBillsQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.BillItemFragment
import de.elnonix.flex.graphql.selections.DailyBillsQuerySelections

/**
 * As a data class, equality and hashing come from customerProductID.
 */
@StabilityInferred(parameters = 0)
data class DailyBillsQuery(
  val customerProductID: String
) : Query<DailyBillsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DailyBillsQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(DailyBillsQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =de.elnonix.flex.graphql.type.Query.type
  ).selections(DailyBillsQuerySelections.customerProductQuery).build()

  @StabilityInferred(parameters = 0)
  data class Data(
    val customerProduct: CustomerProduct
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onFUNKCustomerProduct: OnFUNKCustomerProduct?
  )

  @StabilityInferred(parameters = 0)
  data class OnFUNKCustomerProduct(
    val bills: List<Bill?>
  )

  @StabilityInferred(parameters = 0)
  data class Bill(
    val __typename: String,
    val billItemFragment: BillItemFragment
  )
  companion object {
    const val OPERATION_ID: String = "f263794e3dfa7cddef56328794e212e56b2b1a14e6ee301ddfb4651c4e41cda6"

    /**
     * BillItemFragment spreads ProductServiceFragment on productService, so that fragment is
     * defined here too. Without it, the spread would refer to an undefined fragment and the
     * document would fail GraphQL validation.
     */
    const val OPERATION_DOCUMENT: String =
        "query DailyBills(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on FUNKCustomerProduct { bills { __typename ...BillItemFragment } } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment BillItemFragment on CustomerProductBill { __typename billedDate isPayed netAmount provider productService { __typename ...ProductServiceFragment } }"

    const val OPERATION_NAME: String = "DailyBills"
  }
}
