/*
 * Lists the delivery data the SIMDelivery fragment reads from a SIM product service: its id and a
 * delivery block holding the provider and an address with its delivery possibilities. The private
 * lists nest as __deliveryPossibilities inside __address inside __delivery inside the public
 * selections. The fields of each possibility come from
 * DeliveryPossibilityFragmentSelections.fields rather than being listed here.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Address
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of fragment SIMDelivery on SIMCustomerProductService, in the order of its document.
 */
object SIMDeliverySelections {
  /**
   * The fragment's type condition and its only possible type are both DeliveryPossibility, the
   * same type as the list elements, so it applies to every element. Each element then carries
   * __typename plus whatever DeliveryPossibilityFragmentSelections.fields holds.
   */
  private val __deliveryPossibilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryPossibility",
      possibleTypes = listOf("DeliveryPossibility")
    ).selections(DeliveryPossibilityFragmentSelections.fields).build()
  )

  /**
   * deliveryPossibilities is a non-null list of non-null elements. An address that is present
   * always yields a list, possibly an empty one.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryPossibilities",
      type = DeliveryPossibility.type.notNull().list().notNull()
    ).selections(__deliveryPossibilities).build()
  )

  /**
   * deliveryProvider and address are both nullable. A delivery without an address gives just
   * __typename and provider, and __address is not entered.
   */
  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryProvider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(__address).build()
  )

  /**
   * delivery is non-null, so every SIMCustomerProductService read through this fragment must carry
   * a delivery object.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delivery",
      type = DeliveryDetails.type.notNull()
    ).selections(__delivery).build()
  )
}
