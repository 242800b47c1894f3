/*
 * Describes the result of a hardware delivery provider update as Apollo compiled selections. It
 * uses the same interface-typed result and AdhocPaidHardware fragment as the hardware address
 * update.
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

object UpdateHardwareDeliveryProviderMutationSelections {
  /**
   * For any other concrete type that implements the interface, only __typename is selected,
   * because the fragment's condition limits the shared hardware fields to AdhocPaidHardware.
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
   * Both arguments are plain variables, hardwareID and provider. No address or extra info is sent.
   */
  val hardwareProviderUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "hardwareDeliveryProviderUpdate",
                  type = HardwareCustomerProductService.interfaceType.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "customerProductServiceId", value = CompiledVariable("hardwareID")).build(),
                  CompiledArgument.Builder(name = "provider", value = CompiledVariable("provider")).build()
          )).selections(fragmentSelections,).build())
}
