/*
 * Holds a fragment's data: an optional list of mobile numbers, each with an id and a usage that
 * wraps a DataUsageFragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class FLEXDataUsage(
  val __typename: String,
  val mobileNumbers: List<MobileNumber>?,
) : Fragment.Data {
  data class MobileNumber(
    val __typename: String,
    val id: String,
    val usage: Usage,
  )

  data class Usage(
    val __typename: String,
    val dataUsageFragment: DataUsageFragment,
  )
}
