/*
 * Describes the CreateVoucherRefund mutation: it creates a voucher refund from six arguments and
 * reads back only its __typename and id, through __createVoucherRefund.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

/**
 * Compiled selections of operation CreateVoucherRefund, in the order of its document.
 */
object CreateVoucherRefundMutationSelections {
  private val __createVoucherRefund: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Several arguments are bound to variables with different names. productId reads productID,
   * customerProductId reads customerProductID, belongsToCustomerProductServiceId reads feeID, and
   * voucherUseCase reads useCase. Renaming an operation variable means changing the matching
   * CompiledVariable here.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createVoucherRefund",
      type = VoucherRefund.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("voucherType", CompiledVariable("voucherType")).build(),
      CompiledArgument.Builder("voucherCode", CompiledVariable("voucherCode")).build(),
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build(),
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("belongsToCustomerProductServiceId", CompiledVariable("feeID")).build(),
      CompiledArgument.Builder("voucherUseCase", CompiledVariable("useCase")).build()
    )).selections(__createVoucherRefund).build()
  )
}
