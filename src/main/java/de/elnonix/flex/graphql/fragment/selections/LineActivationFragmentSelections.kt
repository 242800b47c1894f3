/*
 * Describes the fields the LineActivationFragment selects as a three-level tree:
 * lineActivationSelections holds lineActivationState, which holds problem. The nested lists are
 * declared first because the object initializes its properties top to bottom.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem

/**
 * Compiled selections of fragment LineActivationFragment on CustomerProduct, in the order of its document.
 */
object LineActivationFragmentSelections {
  /**
   * Only description is nullable at this level; isFixableByUser and message are required.
   */
  private val __problem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFixableByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * started, finished and problem are each typed without notNull, so any of them may be null in a
   * given state.
   */
  private val __lineActivationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = LineActivationStateProblem.objectType
    ).selections(__problem).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * lineActivationState is typed without notNull, so the whole nested tree below it may be null.
   */
  val lineActivationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type = LineActivationState.type
    ).selections(__lineActivationState).build()
  )
}
