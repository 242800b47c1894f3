/*
 * Holds one tariff as read from a response: required strings, an optional end, and product service
 * info that wraps a ProductServiceFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class TariffFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val productServiceId: String,
  val productServiceInfo: ProductServiceInfo,
  val starts: String,
  val ends: String?
) : Fragment.Data {

  data class ProductServiceInfo(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )
}
