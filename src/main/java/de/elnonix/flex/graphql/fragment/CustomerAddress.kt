package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Represents the address information of the customer.
 */
data class CustomerAddress(
  val __typename: String,
  val street: String,
  val houseNumber: String,
  val postalCode: String,
  val city: String,
  val countryCode: String,
) : Fragment.Data
