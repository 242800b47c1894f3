/*
 * Immutable holder for a line contact fragment, where only the two name fields may be null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DSLLineContactFragment(
  val __typename: String,
  val firstName: String?,
  val lastName: String?,
  val phoneNumber: String
) : Fragment.Data
