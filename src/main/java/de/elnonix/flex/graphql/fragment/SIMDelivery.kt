/*
 * Holds the SIMDelivery fragment result as nested data classes: a delivery with an optional
 * provider and address, whose delivery possibilities each carry a DeliveryPossibilityFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class SIMDelivery(
  val __typename: String,
  val id: String,
  val delivery: Delivery
) : Fragment.Data {
  data class Delivery(
    val __typename: String,
    val deliveryProvider: String?,
    val address: Address?
  )

  data class Address(
    val __typename: String,
    val deliveryPossibilities: List<DeliveryPossibility>
  )

  data class DeliveryPossibility(
    val __typename: String,
    val deliveryPossibilityFragment: DeliveryPossibilityFragment
  )
}
