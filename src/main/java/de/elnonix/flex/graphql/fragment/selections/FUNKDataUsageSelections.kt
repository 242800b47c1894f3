/*
 * Builds the selection tree for usage percentages per mobile number: each non-null MobileNumberCPS
 * element in mobileNumbers carries an id and a usage object. Unlike the other per-number variant,
 * usage here asks only for usedDataPercentage directly, with no fragment and no byte-level data.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileNumberCPS
import de.elnonix.flex.graphql.type.Usage

object FUNKDataUsageSelections {
  /**
   * usedDataPercentage is nullable, so a usage object may come back without a percentage.
   */
  private val usagePercentageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "usedDataPercentage",
        type = GraphQLFloat.type
      ).build()
    )

  /**
   * id and usage are non-null for each number; the usage subtree is limited to the percentage list
   * above.
   */
  private val usageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
        name = "usage",
        type = CompiledNotNullType(Usage.type)
      ).selections(
        usagePercentageSelections
      ).build()
    )

  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "mobileNumbers",
        type = CompiledListType(CompiledNotNullType(MobileNumberCPS.type))
      ).selections(
        usageSelections
      ).build()
    )
}
