/*
 * Immutable holder for a line address fragment's typename and six required string fields.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DSLLineAddressFragment(
  val __typename: String,
  val firstName: String,
  val lastName: String,
  val street: String,
  val houseNumber: String,
  val postalCode: String,
  val city: String
) : Fragment.Data
