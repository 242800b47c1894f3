/*
 * Holds lineActivationFragment data: an optional activation state with optional start, finish and
 * problem, where a problem always carries a message and a user-fixable flag.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class LineActivationFragment(
    val __typename: String,
    val lineActivationState: LineActivationState?,
) : Fragment.Data {
    data class LineActivationState(
        val __typename: String,
        val started: String?,
        val problem: Problem?,
        val finished: String?,
    )

    data class Problem(
        val __typename: String,
        val isFixableByUser: Boolean,
        val message: String,
        val description: String?,
    )
}
