/*
 * Describes one GraphQL mutation for Apollo Kotlin that orders a customer product by its ID and
 * reads back the order's __typename, id and state. The runtime writes customerProductID through
 * serializeVariables and sends document(), and the response adapter decodes the reply into Data.
 * Instances with the same customerProductID are equal and hash alike.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderCustomerProductMutationSelections

class OrderCustomerProductMutation(
  val customerProductID: String,
) : Mutation<OrderCustomerProductMutation.Data> {
  data class Data(val CustomerProductOrder: CustomerProductOrder) : Mutation.Data

  data class CustomerProductOrder(
    val __typename: String,
    val id: String,
    val state: String,
  )

  /**
   * The root field is named data and typed with the schema's Mutation type, and its selections
   * come from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Mutation.type)
      .selections(OrderCustomerProductMutationSelections.getCustomerProductOrderSelections())
      .build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(
      OrderCustomerProductMutation_ResponseAdapter.Data, false)

  /**
   * The escaped \$ and ${'$'} both yield a dollar sign, so the variable is sent as
   * $customerProductID under the argument customerProductId.
   */
  override fun document(): String =
      "mutation OrderCustomerProduct(\$customerProductID: String!) { CustomerProductOrder(customerProductId: ${'$'}customerProductID) { __typename id state } }"

  override fun id(): String = "ec220985e084ea78ca3dec26cc4aac70169568e782339a4257c239f943dfd808"

  override fun name(): String = "OrderCustomerProduct"

  /**
   * Delegates to the variables adapter, which receives this instance and so reads
   * customerProductID from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = OrderCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderCustomerProductMutation) return false
    return customerProductID == other.customerProductID
  }

  override fun hashCode(): Int = customerProductID.hashCode()

  override fun toString(): String =
      "OrderCustomerProductMutation(customerProductID=$customerProductID)"

  companion object
}
