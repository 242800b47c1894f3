/*
 * Holds term data: a termination with latest termination and next end of term, and a term with
 * start and end, all required strings.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class TermInformationFragment(
  val __typename: String,
  val termination: Termination,
  val term: Term
) : Fragment.Data {

  data class Termination(
    val __typename: String,
    val latestTermination: String,
    val nextEndOfTerm: String
  )

  data class Term(
    val __typename: String,
    val start: String,
    val end: String
  )
}
