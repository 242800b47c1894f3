/*
 * Describes the OrderPoolNumber GraphQL mutation, which orders the mobile number service passed as
 * numberID and returns its id, state and ordered value. The request text comes from document() and
 * the single variable from serializeVariables(). adapter() parses the reply into Data, while
 * rootField() mirrors the selection in compiled form.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderPoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderPoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderPoolNumberMutationSelections

data class OrderPoolNumberMutation(
  val numberID: String
) : Mutation<OrderPoolNumberMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(OrderPoolNumberMutationSelections.mobileNumberOrderSelections).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(OrderPoolNumberMutation_ResponseAdapter.Data, false)

  override fun document(): String = "mutation OrderPoolNumber(${'$'}numberID: String!) { mobileNumberOrder(customerProductServiceId: ${'$'}numberID) { __typename id state ordered } }"

  override fun id(): String = OperationId

  override fun name(): String = OperationName

  /**
   * Hands this instance to the variables adapter, which is how numberID reaches the $numberID
   * variable declared in document().
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ): Unit = OrderPoolNumberMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  data class Data(
    val mobileNumberOrder: MobileNumberOrder
  ) : Mutation.Data

  /**
   * ordered is the only nullable property. A reply that reports the number service without an
   * ordered value still parses, with ordered set to null, while id and state must always be
   * present.
   */
  data class MobileNumberOrder(
    val __typename: String,
    val id: String,
    val state: String,
    val ordered: String?
  )

  companion object {
    const val OperationId: String = "de2b39b4a0c167e4b5f2b0179e498b9e414dde27a6fb89820e596c3ceb77825f"

    const val OperationName: String = "OrderPoolNumber"
  }
}
