/*
 * Holds one voucher refund: required id, state and product service id, an optional ordered string,
 * and product service info wrapping a ProductServiceFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class VoucherRefundFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val ordered: String?,
  val productServiceId: String,
  val productServiceInfo: ProductServiceInfo
) : Fragment.Data {

  data class ProductServiceInfo(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )
}
