/*
 * Builds the compiled selections for a query that loads a customer product by the
 * customerProductID variable. For FNET DSL or LTE products it also lists their hardware items,
 * reading the full hardware fields only for AdhocPaidHardware entries. Lists nest leaf-first up to
 * the CustomerProduct root that selections returns, so each must be declared after the lists it
 * embeds.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object HardwareForObservationQuerySelections {
  /**
   * Hardware entries whose __typename is not AdhocPaidHardware keep only __typename, because the
   * fragment's fields apply to that single type.
   */
  private val adhocHardwareSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AdhocPaidHardware",
          possibleTypes = listOf("AdhocPaidHardware")
      ).selections(HardwareFragmentSelections.hardwareSelections)
          .build()
  )

  /**
   * The type is built from interfaceType and has no outer notNull, so hardwares itself may be null
   * while each listed item may not. That is, [HardwareCustomerProductService!].
   */
  private val hardwaresSelections = listOf(
      CompiledField.Builder(
          name = "hardwares",
          type = HardwareCustomerProductService.interfaceType.notNull().list()
      ).selections(adhocHardwareSelections)
          .build()
  )

  /**
   * id is read for every customer product type, but hardwares is read only for the two FNET types.
   */
  private val fnetCustomerProductSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "FNETCustomerProduct",
          possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
      ).selections(hardwaresSelections)
          .build()
  )

  private val customerProductSelections = listOf(
      CompiledField.Builder(
          name = "CustomerProduct",
          type = CustomerProduct.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "customerProductId",
                  value = CompiledVariable("customerProductID")
              ).build()
          )
      ).selections(fnetCustomerProductSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = customerProductSelections
}
