/*
 * Kotlin model of the DeliveryDetailsForObservation fragment: an id plus a delivery whose optional
 * address holds a list of possibilities, each wrapping a DeliveryPossibilityFragment beside its
 * own __typename.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * GraphQLFragment: DeliveryDetailsForObservation
 * 
 * Forms: 
 *   - [DeliveryDetailsForObservation.Address]
 *   - [DeliveryDetailsForObservation.Delivery]
 *   - [DeliveryDetailsForObservation.DeliveryPossibility]
 */
data class DeliveryDetailsForObservation(
  val __typename: String,
  val id: String,
  val delivery: Delivery,
) : Fragment.Data {
  data class Address(
    val __typename: String,
    val deliveryPossibilities: List<DeliveryPossibility>,
  )

  data class Delivery(
    val __typename: String,
    val deliveryProvider: String?,
    val address: Address?,
  )

  /**
   * Holds the shared fragment as one value instead of copying its fields.
   */
  data class DeliveryPossibility(
    val __typename: String,
    val deliveryPossibilityFragment: DeliveryPossibilityFragment,
  )
}
