/*
 * Describes the selections of a mutation that calls orderVoucherRefund with the variable refundId
 * as customerProductServiceId, and reads the refund's type name, id and ordered value.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

internal object OrderVoucherRefundMutationSelections {
  /**
   * This list has no state field. ordered is nullable, while __typename and id are required.
   */
  private val orderFields =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLID.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "ordered",
                  type = GraphQLString.type
              )
              .build(),
      )

  /**
   * This is the root list of one field, whose VoucherRefund result must be non-null. Its nested
   * fields come from orderFields, which must be initialised before this property.
   */
  val orderVoucherRefundSelections =
      listOf(
          CompiledField.Builder(
                  name = "orderVoucherRefund",
                  type = VoucherRefund.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("refundId"),
                          )
                          .build(),
                  )
              )
              .selections(orderFields)
              .build()
      )
}
