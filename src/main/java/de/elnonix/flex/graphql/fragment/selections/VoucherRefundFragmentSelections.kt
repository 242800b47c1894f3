/*
 * Lists what VoucherRefundFragment reads from a voucher refund: id, state, an optional ordered
 * value and product details. The product details are read the same way as in
 * TariffFragmentSelections, through a PCATObject fragment that reuses
 * ProductServiceFragmentSelections.selections.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

/**
 * Compiled selections of fragment VoucherRefundFragment on VoucherRefund, in the order of its document.
 */
object VoucherRefundFragmentSelections {
  /**
   * This list is identical in shape to TariffFragmentSelections.__productServiceInfo. A refund
   * whose product is Product, ProductService or ProductSpecificProductService receives the full
   * product field set.
   */
  private val __productServiceInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("Product", "ProductService", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build()
  )

  /**
   * ordered is the only nullable field here. productServiceInfo is non-null and always descends
   * into __productServiceInfo.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productServiceInfo",
      type = ProductService.type.notNull()
    ).selections(__productServiceInfo).build()
  )
}
