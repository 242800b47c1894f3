/*
 * Describes the response shape of a SIM delivery address update mutation as Apollo compiled
 * selections. The tree is built from the innermost selection set outward, and each private list is
 * handed to the next field's selections. It ends in updateSelections, the only public member. Each
 * list must be declared after the lists it nests, because object properties are initialized in
 * declaration order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryAddress
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.DeliveryPossibility
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object UpdateDeliveryAddressMutationSelections {
  /**
   * Leaf fields of one delivery option. All six are declared as non-null strings, and the three
   * date fields are plain strings rather than a date type.
   */
  private val deliveryPossibilityFields = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "provider",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "providerLabel",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "earliestDeliveryDate",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "deadline",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "laterDeliveryDate",
                  type = GraphQLString.type.notNull()
          ).build())

  /**
   * The option fields are wrapped as notNull().list().notNull(), so the shape allows neither a
   * null list nor a null entry inside it.
   */
  private val deliveryPossibilitiesSelections = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "deliveryPossibilities",
                  type = DeliveryPossibility.type.notNull().list().notNull()
          ).selections(deliveryPossibilityFields,).build())

  /**
   * Unlike the fields around them, deliveryProvider and address are nullable. The address level
   * selects no name or street fields, only the delivery options nested under it.
   */
  private val addressSelections = listOf(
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
                  type = DeliveryAddress.type
          ).selections(deliveryPossibilitiesSelections,).build())

  /**
   * Selections on the SIM service returned by the mutation: its id plus the non-null delivery
   * details built above.
   */
  private val deliverySelections = listOf(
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
          ).selections(addressSelections,).build())

  /**
   * The seven address inputs are grouped into one object literal for the address argument, and
   * customerProductServiceId reads the variable simID. The variable names here, not the argument
   * names, are the ones the operation must supply.
   */
  val updateSelections = listOf(
          CompiledField.Builder(
                  name = "simDeliveryAddressUpdate",
                  type = SIMCustomerProductService.type.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "additionalInfo", value = CompiledVariable("additionalInfo")).build(),
                  CompiledArgument.Builder(name = "address", value = mapOf(
                          "firstName" to CompiledVariable("firstName"),
                          "lastName" to CompiledVariable("lastName"),
                          "postalCode" to CompiledVariable("postalCode"),
                          "city" to CompiledVariable("city"),
                          "street" to CompiledVariable("street"),
                          "houseNumber" to CompiledVariable("houseNumber"),
                          "countryCode" to CompiledVariable("countryCode")
                  )).build(),
                  CompiledArgument.Builder(name = "customerProductServiceId", value = CompiledVariable("simID")).build()
          )).selections(deliverySelections,).build())
}
