/*
 * Builds the selection tree for a single line's usage and activation: usage pulls in
 * DataUsageFragmentSelections.selections through a fragment on Usage, and lineActivationState adds
 * one nullable finished value. Unlike the per-number variants, there is no list or id here, just
 * two non-null object fields at the top.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.Usage

object FNETDataUsageSelections {
  /**
   * Same Usage fragment as in FLEXDataUsageSelections, kept as a separate list.
   */
  private val usageFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Usage",
          possibleTypes = listOf("Usage")
        ).selections(DataUsageFragmentSelections.selections)
        .build()
    )

  /**
   * finished is a nullable string, so a non-null activation state can still come back without it.
   */
  private val lineActivationStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "finished",
        type = GraphQLString.type
      ).build()
    )

  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "usage",
        type = CompiledNotNullType(Usage.type)
      ).selections(
        usageFragmentSelections
      ).build(),
      CompiledField.Builder(
        name = "lineActivationState",
        type = CompiledNotNullType(LineActivationState.type)
      ).selections(
        lineActivationStateSelections
      ).build()
    )
}
