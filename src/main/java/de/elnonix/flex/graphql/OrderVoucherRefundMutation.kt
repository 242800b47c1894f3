/*
 * Describes one GraphQL mutation for an Apollo client: the client sends OPERATION_DOCUMENT (or
 * OPERATION_ID) with the variables that serializeVariables writes, then turns the reply into Data
 * through adapter(). The refundId property is bound to the server argument
 * customerProductServiceId, not to an argument named refundId. rootField() supplies the selection
 * tree the client uses to store the result in its cache.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.OrderVoucherRefundMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderVoucherRefundMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderVoucherRefundMutationSelections

data class OrderVoucherRefundMutation(
  val refundId: String
) : Mutation<OrderVoucherRefundMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderVoucherRefundMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OrderVoucherRefundMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Mutation.type)
    .selections(OrderVoucherRefundMutationSelections.orderVoucherRefundSelections)
    .build()
    return _field
  }

  data class Data(
    val orderVoucherRefund: OrderVoucherRefund
  ) : Mutation.Data

  /**
   * Mirrors the selection set in OPERATION_DOCUMENT field for field; ordered is the only one the
   * reply may leave null, while __typename and id must be present.
   */
  data class OrderVoucherRefund(
    val __typename: String,
    val id: String,
    val ordered: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "c4a668b020c681e141b027f92b79e34c75474926172ddc74bb3c8e51d44467d6"

    /**
     * The argument binding and field list here must agree with Data, OrderVoucherRefund and the
     * response adapter.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation OrderVoucherRefund(\$refundId: String!) { orderVoucherRefund(customerProductServiceId: \$refundId) { __typename id ordered } }"

    const val OPERATION_NAME: String = "OrderVoucherRefund"
  }
}
