/*
 * Builds the selection tree for usage per mobile number: mobileNumbers is a list of non-null
 * MobileNumberCPS objects, each with an id and a non-null usage. Usage objects take their fields
 * from DataUsageFragmentSelections.selections through a fragment on the Usage type, so that tree's
 * usedData entries appear under every number.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileNumberCPS
import de.elnonix.flex.graphql.type.Usage

object FLEXDataUsageSelections {
  /**
   * The fragment is matched against the __typename requested just before it, and applies only for
   * Usage.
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
        usageFragmentSelections
      ).build()
    )

  /**
   * mobileNumbers uses CompiledListType directly, and the list itself is nullable while each
   * element is not.
   */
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
