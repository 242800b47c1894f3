/*
 * Describes the OrderSIM GraphQL mutation, which orders the SIM service passed as simID and
 * returns its line details and delivery options. The client sends document() with the variable
 * written by serializeVariables(), then adapter() maps the reply into Data. In Data, SimOrder
 * keeps the LineFragment and SIMDelivery fragments as separate objects. rootField() gives the
 * compiled form of the same selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.selections.OrderSIMMutationSelections

data class OrderSIMMutation(
  val simID: String
) : Mutation<OrderSIMMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(OrderSIMMutationSelections.simOrderSelections).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(OrderSIMMutation_ResponseAdapter.Data, false)

  /**
   * Same LineFragment, DeliveryPossibilityFragment and SIMDelivery definitions as in
   * OrderLineMutation, without the DSL fragments. DeliveryPossibilityFragment is listed only
   * because SIMDelivery spreads it.
   */
  override fun document(): String = "mutation OrderSIM(${'$'}simID: String!) { simOrder(customerProductServiceId: ${'$'}simID) { __typename ...LineFragment ...SIMDelivery } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }"

  override fun id(): String = OperationId

  override fun name(): String = OperationName

  /**
   * Passes this instance to the variables adapter so that simID can be sent as $simID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ): Unit = OrderSIMMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val simOrder: SimOrder
  ) : Mutation.Data

  /**
   * sIMDelivery is declared non-null here, unlike the nullable field in
   * OrderLineMutation.LineOrder. The returned object is therefore treated as always matching that
   * fragment's SIMCustomerProductService condition.
   */
  data class SimOrder(
    val __typename: String,
    val lineFragment: LineFragment,
    val sIMDelivery: SIMDelivery
  )

  companion object {
    const val OperationId: String = "f64052ddb0ef9fc05ba579ae82b383b1b8222932605a728152b8ad31592ac6f9"

    const val OperationName: String = "OrderSIM"
  }
}
