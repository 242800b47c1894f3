/*
 * Builds the selection tree for a usage fragment: a usedData list whose elements each carry a time
 * range, a byte quota, the bytes used and a period. Other objects nest selections under a Usage
 * type condition, so this list is reused wherever usage data is requested.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.UsedData
import util.ListReader

object DataUsageFragmentSelections {
  /**
   * quotaInByte is the only nullable field here, so an entry can report usedInByte without any
   * quota.
   */
  private val usageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "from",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "to",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "quotaInByte",
        type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
        name = "usedInByte",
        type = CompiledNotNullType(GraphQLFloat.type)
      ).build(),
      CompiledField.Builder(
        name = "period",
        type = CompiledNotNullType(GraphQLString.type)
      ).build()
    )

  /**
   * usedData is wrapped with ListReader.list around non-null UsedData, so each element must be
   * present, and each element takes usageFields.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "usedData",
        type = ListReader.list(CompiledNotNullType(UsedData.type))
      ).selections(
        usageFields
      ).build()
    )
}
