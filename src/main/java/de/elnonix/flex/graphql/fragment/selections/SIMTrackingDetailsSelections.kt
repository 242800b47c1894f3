/*
 * Lists what the SIMTrackingDetails fragment reads about a SIM shipment: the service id and a
 * delivery block with its state and optional tracking details. It reads the same non-null delivery
 * field as SIMDelivery but selects different subfields. Its private __delivery list is separate
 * from the one in SIMDeliverySelections despite the shared name.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TrackingDetails

/**
 * Compiled selections of fragment SIMTrackingDetails on SIMCustomerProductService, in the order of its document.
 */
object SIMTrackingDetailsSelections {
  /**
   * stateId and stateLabel are non-null. trackingURL is nullable, so tracking details can exist
   * without a link.
   */
  private val __trackingDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stateId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stateLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * state and trackingDetails are both nullable. A delivery not yet shipped can return only
   * __typename, with the other two null.
   */
  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = DeliveryState.type
    ).build(),
    CompiledField.Builder(
      name = "trackingDetails",
      type = TrackingDetails.type
    ).selections(__trackingDetails).build()
  )

  /**
   * The top level mirrors SIMDeliverySelections (typename, id, non-null delivery), but it descends
   * into this file's own __delivery list.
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
