/*
 * Holds a bill item's billing fields and wraps the billed product service as a ProductService
 * whose fields come from a ProductServiceFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Item describing the billing information of a [ProductServiceFragment].
 */
data class BillItemFragment(
  val __typename: String,
  val billedDate: String,
  val isPayed: Boolean,
  val netAmount: String,
  val provider: String?,
  val productService: ProductService,
) : Fragment.Data {
  data class ProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment,
  )
}
