/*
 * Lists the fields of a delivery-possibility fragment: the provider, its label, and three dates,
 * each a non-null string. Other selection objects reference this list from a CompiledFragment.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLString

object DeliveryPossibilityFragmentSelections {
  /**
   * Each entry is non-null, so a possibility missing any one of these values does not match this
   * selection.
   */
  val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "provider",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "providerLabel",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "earliestDeliveryDate",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "deadline",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "laterDeliveryDate",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )
}
