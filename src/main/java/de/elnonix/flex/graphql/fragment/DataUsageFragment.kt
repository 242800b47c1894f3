/*
 * Holds a fragment that lists usage periods with byte counts as doubles, where only quotaInByte
 * may be null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DataUsageFragment(
    val __typename: String,
    val usedData: List<UsedDatum>
) : Fragment.Data {
    data class UsedDatum(
        val __typename: String,
        val from: String,
        val to: String,
        val quotaInByte: Double?,
        val usedInByte: Double,
        val period: String
    )
}
