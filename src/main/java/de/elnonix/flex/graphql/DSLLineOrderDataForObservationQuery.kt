/*
 * Describes a GraphQL query that loads a customer product by its ID and, when the product is an
 * FNET_DSLCustomerProduct, the order data of each of its lines. The Apollo runtime takes the query
 * text and identity from document(), id() and name(), and writes customerProductID through
 * serializeVariables. adapter() then parses the reply into the nested chain Data, CustomerProduct,
 * OnFNET_DSLCustomerProduct and Line. rootField() describes the same selection tree, starting at
 * the root Query type.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.DSLLineOrderDataForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DSLLineOrderDataForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.selections.DSLLineOrderDataForObservationQuerySelections

/**
 * Because this is a data class, two queries with the same customerProductID are equal and hash
 * alike.
 */
@StabilityInferred(parameters = 0)
data class DSLLineOrderDataForObservationQuery(
  val customerProductID: String
) : Query<DSLLineOrderDataForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter gets this instance and writes its customerProductID under the
    // $customerProductID variable, which OPERATION_DOCUMENT declares as a non-null String.
    DSLLineOrderDataForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(DSLLineOrderDataForObservationQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =de.elnonix.flex.graphql.type.Query.type
  ).selections(DSLLineOrderDataForObservationQuerySelections.customerProductQuery).build()

  @StabilityInferred(parameters = 0)
  data class Data(
    val customerProduct: CustomerProduct
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onFNET_DSLCustomerProduct: OnFNET_DSLCustomerProduct?
  )

  @StabilityInferred(parameters = 0)
  data class OnFNET_DSLCustomerProduct(
    val lines: List<Line>
  )

  @StabilityInferred(parameters = 0)
  data class Line(
    val __typename: String,
    val id: String,
    val dSLLineOrderData: DSLLineOrderData?
  )
  companion object {
    const val OPERATION_ID: String = "f817e803100446c8954e251d0d7ebb8124eb6a25ef46f538f778441c01e636b1"

    /**
     * ${'$'} puts a literal dollar sign into the string. The fragment definitions follow the query
     * so that every spread it uses, including the nested address and contact fragments, is defined
     * in the same document.
     */
    const val OPERATION_DOCUMENT: String =
        "query DSLLineOrderDataForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on FNET_DSLCustomerProduct { lines { __typename id ...DSLLineOrderData } } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"

    const val OPERATION_NAME: String = "DSLLineOrderDataForObservation"
  }
}
