/*
 * Describes what the hardware-adding mutation selects: a root field returning the
 * HardwareCustomerProductService interface, with two variable-bound arguments. Below it are a type
 * name and the hardware fragment fields. The root list reads the private nested list, so the
 * nested one has to be declared first.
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

object AddHardwareMutationSelections {
  /**
   * Because the root field is typed by an interface, __typename tells which concrete type came
   * back. The fragment's fields are read only when that type is AdhocPaidHardware; for any other
   * implementation only __typename remains.
   */
  private val hardwareSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "AdhocPaidHardware",
          possibleTypes = listOf(
      "AdhocPaidHardware"
      )
      )
          .selections(HardwareFragmentSelections.hardwareSelections)
          .build()
  )

  /**
   * Both ids are passed as variables: customerProductId from customerProductID and
   * productServiceId from productServiceID.
   */
  val addHardwareSelections = listOf(
      CompiledField.Builder(
          name = "hardwareAddToCustomerProduct",
          type = HardwareCustomerProductService.interfaceType.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customerProductId",
              value = CompiledVariable("customerProductID")
          )
              .build(),
          CompiledArgument.Builder(
              name = "productServiceId",
              value = CompiledVariable("productServiceID")
          )
              .build()
          )
              )
          .selections(hardwareSelections)
          .build()
  )
}
