package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * GraphQLFragment: DeliveryPossibilityFragment
 */
data class DeliveryPossibilityFragment(
  val __typename: String,
  val provider: String,
  val providerLabel: String,
  val earliestDeliveryDate: String,
  val deadline: String,
  val laterDeliveryDate: String,
) : Fragment.Data
