/*
 * Describes the result of a hardware delivery address update as Apollo compiled selections. The
 * mutation field returns an interface type, and the hardware fields shared through
 * HardwareFragmentSelections apply only when the returned object's typename is AdhocPaidHardware.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

object UpdateHardwareDeliveryAddressMutationSelections {
  /**
   * __typename is selected beside the fragment so the concrete type can be identified and checked
   * against the fragment's condition.
   */
  private val fragmentSelections = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "AdhocPaidHardware",
                  possibleTypes = listOf("AdhocPaidHardware")
          ).selections(HardwareFragmentSelections.hardwareSelections).build())

  /**
   * Unlike the SIM address update, the address is passed as one whole variable and additionalInfo
   * is a fixed literal rather than a variable. The service id comes from hardwareID.
   */
  val hardwareAddressUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "hardwareDeliveryAddressUpdate",
                  type = HardwareCustomerProductService.interfaceType.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "additionalInfo", value = "").build(),
                  CompiledArgument.Builder(name = "address", value = CompiledVariable("address")).build(),
                  CompiledArgument.Builder(name = "customerProductServiceId", value =
                  CompiledVariable("hardwareID")).build())).selections(fragmentSelections,).build())
}
