/*
 * Builds the selection tree for delivery details of an object with a non-null id: delivery holds a
 * provider name and an address, and deliveryPossibilities nested beneath carries elements filled
 * from DeliveryPossibilityFragmentSelections.fields. Private lists are declared innermost first
 * because the object initializes them top to bottom and each outer list refers to the one above
 * it.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import util.ListReader

object DeliveryDetailsForObservationSelections {
  /**
   * The fragment applies only when the returned __typename is DeliveryPossibility, the sole entry
   * in possibleTypes.
   */
  private val deliveryPossibilitySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DeliveryPossibility",
          possibleTypes = listOf("DeliveryPossibility")
        ).selections(DeliveryPossibilityFragmentSelections.fields)
        .build()
    )

  private val deliveryPossibilitiesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "deliveryPossibilities",
        type = ListReader.list(CompiledNotNullType(DeliveryPossibility.type))
      ).selections(
        deliveryPossibilitySelections
      ).build()
    )

  /**
   * deliveryProvider and address are both nullable, so a delivery may carry neither; the address
   * field takes deliveryPossibilitiesSelections as its subselection.
   */
  private val addressSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "deliveryProvider",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "address",
        type = DeliveryAddress.type
      ).selections(
        deliveryPossibilitiesSelections
      ).build()
    )

  /**
   * id and delivery are non-null, so every response is expected to contain both at the top level.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
        name = "delivery",
        type = CompiledNotNullType(DeliveryDetails.type)
      ).selections(
        addressSelections
      ).build()
    )
}
