/*
 * Describes the OrderLine GraphQL mutation, which orders the customer product service identified
 * by lineID and reads back its line, SIM delivery and DSL order details. The client takes the
 * query text from document() and the variables from serializeVariables(), then parses the reply
 * through adapter() into Data. In Data, LineOrder holds one typed object per fragment spread.
 * rootField() carries the same selections in compiled form, and id() and name() return the
 * companion constants.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderLineMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderLineMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.selections.OrderLineMutationSelections

data class OrderLineMutation(
  val lineID: String
) : Mutation<OrderLineMutation.Data> {
  /**
   * Compiled counterpart of the selection set in document(). A change to one must be matched in
   * the other and in the selections and adapter objects it refers to.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(OrderLineMutationSelections.lineOrderSelections).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(OrderLineMutation_ResponseAdapter.Data, false)

  /**
   * ${'$'} yields a literal dollar sign, so $lineID stays a GraphQL variable instead of becoming a
   * Kotlin string template. The fragment definitions after the operation are the ones it needs.
   * DeliveryPossibilityFragment is spread inside SIMDelivery, DSLLineAddressFragment serves both
   * lineAddress and currentOwner, and DSLLineContactFragment serves both contact and
   * previousTenant.
   */
  override fun document(): String = "mutation OrderLine(${'$'}lineID: String!) { lineOrder(customerProductServiceId: ${'$'}lineID) { __typename ...LineFragment ...SIMDelivery ...DSLLineOrderData } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"

  override fun id(): String = OperationId

  override fun name(): String = OperationName

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ): Unit = OrderLineMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  data class Data(
    val lineOrder: LineOrder
  ) : Mutation.Data

  /**
   * lineFragment is always present. sIMDelivery and dSLLineOrderData are nullable because their
   * fragments only match SIMCustomerProductService and DSLLineCustomerProductService results
   * respectively, and __typename tells which kind came back.
   */
  data class LineOrder(
    val __typename: String,
    val lineFragment: LineFragment,
    val sIMDelivery: SIMDelivery?,
    val dSLLineOrderData: DSLLineOrderData?
  )

  companion object {
    const val OperationId: String = "02ee6509959cbff610bba13106f557fb7094c2e0725159cd75a4f911d2398a02"

    const val OperationName: String = "OrderLine"
  }
}
