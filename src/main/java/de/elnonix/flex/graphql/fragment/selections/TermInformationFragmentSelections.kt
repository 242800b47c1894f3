/*
 * Lists what TermInformationFragment reads about a contract term: a termination block and a term
 * block, each with two date-like strings. Every field at every level is non-null, so a response
 * missing any of them does not fit this selection.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TermInformationTerm
import de.elnonix.flex.graphql.type.TermInformationTermination

/**
 * Compiled selections of fragment TermInformationFragment on CustomerProductTermInformation, in the order of its document.
 */
object TermInformationFragmentSelections {
  /**
   * latestTermination and nextEndOfTerm are both required. No termination object can omit either
   * one.
   */
  private val __termination: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "latestTermination",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextEndOfTerm",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * start and end are both non-null, so a term is always read as a closed range.
   */
  private val __term: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * termination and term are both non-null objects. Each one descends into its own private list
   * above.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "termination",
      type = TermInformationTermination.type.notNull()
    ).selections(__termination).build(),
    CompiledField.Builder(
      name = "term",
      type = TermInformationTerm.type.notNull()
    ).selections(__term).build()
  )
}
