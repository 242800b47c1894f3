/*
 * Describes, as a tree of compiled selections, which fields the HardwareFragment asks for on a
 * hardware object, each with its schema type and nullability. The public hardwareSelections is the
 * root; its productServiceInfo and delivery fields point to the private lists, and delivery in
 * turn nests address, deliveryPossibilities and trackingDetails. Two branches pull in selections
 * kept in other objects through fragment entries. Each list must be declared before the lists that
 * reference it, since the object initializes its properties top to bottom.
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
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService
import de.elnonix.flex.graphql.type.TrackingDetails

/**
 * Compiled selections of fragment HardwareFragment on AdhocPaidHardware, in the order of its document.
 */
object HardwareFragmentSelections {
  /**
   * The PCATObject fragment applies only when the object's concrete type is one of the three
   * possibleTypes; its fields come from ProductServiceFragmentSelections.
   */
  private val __productServiceInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("Product", "ProductService", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build()
  )

  /**
   * Each delivery possibility carries only __typename here; every other field comes through the
   * DeliveryPossibility fragment's shared list.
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
   * notNull().list().notNull() marks a required list whose entries are also never null, while
   * address itself, typed without notNull in __delivery, may be null.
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
   * trackingURL is the one field at this level typed without notNull, so it may come back null
   * while stateId and stateLabel are required.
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

  private val __delivery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "deliveryProvider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingDetails",
      type = TrackingDetails.type
    ).selections(__trackingDetails).build()
  )

  /**
   * Only ordered and paymentSuccessful are typed without notNull here; all other fields, including
   * the nested productServiceInfo and delivery objects, are required.
   */
  val hardwareSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orderInitiated",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "paymentPending",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "paymentSuccessful",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "productServiceInfo",
      type = ProductService.type.notNull()
    ).selections(__productServiceInfo).build(),
    CompiledField.Builder(
      name = "delivery",
      type = DeliveryDetails.type.notNull()
    ).selections(__delivery).build()
  )
}
