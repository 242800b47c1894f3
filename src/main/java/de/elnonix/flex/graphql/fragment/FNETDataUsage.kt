/*
 * Holds a fragment's data: a required usage wrapping a DataUsageFragment, and a required line
 * activation state whose finished value may be null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class FNETDataUsage(
  val __typename: String,
  val usage: Usage,
  val lineActivationState: LineActivationState,
) : Fragment.Data {
  data class LineActivationState(
    val __typename: String,
    val finished: String?,
  )

  data class Usage(
    val __typename: String,
    val dataUsageFragment: DataUsageFragment,
  )
}
