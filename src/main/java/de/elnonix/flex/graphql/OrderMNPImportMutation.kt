/*
 * Describes the OrderMNPImport GraphQL mutation, which orders the customer product service given
 * as mnpImportID and reads back its id and state. document() and serializeVariables() supply the
 * request, and adapter() turns the reply into Data. rootField() holds the same one-field selection
 * in compiled form.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderMNPImportMutationSelections

data class OrderMNPImportMutation(
  val mnpImportID: String
) : Mutation<OrderMNPImportMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(OrderMNPImportMutationSelections.mnpImportOrderSelections).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(OrderMNPImportMutation_ResponseAdapter.Data, false)

  /**
   * The selection here (__typename, id, state) must match the MnpImportOrder properties and the
   * compiled selections used by rootField(). The ${'$'} escape keeps $mnpImportID literal.
   */
  override fun document(): String = "mutation OrderMNPImport(${'$'}mnpImportID: String!) { mnpImportOrder(customerProductServiceId: ${'$'}mnpImportID) { __typename id state } }"

  override fun id(): String = OperationId

  override fun name(): String = OperationName

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ): Unit = OrderMNPImportMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  data class Data(
    val mnpImportOrder: MnpImportOrder
  ) : Mutation.Data

  /**
   * All three properties are non-null, so a reply lacking id or state cannot be represented by
   * this class.
   */
  data class MnpImportOrder(
    val __typename: String,
    val id: String,
    val state: String
  )

  companion object {
    const val OperationId: String = "641a4d88ebd9d6a243ef0dec129ae10704bd46e5233ff22897b73ef54cdbbbdc"

    const val OperationName: String = "OrderMNPImport"
  }
}
