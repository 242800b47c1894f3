/*
 * Describes the selections of a mutation that calls simOrder for the SIM service named by the
 * variable simID. The root field's nested list asks for __typename and then applies the shared
 * line and SIM delivery selections through type-conditioned fragments. lineSelections is declared
 * before simOrderSelections so that it is initialised when the root field is built.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

internal object OrderSIMMutationSelections {
  /**
   * simOrder returns the concrete SIMCustomerProductService, yet the selections are still split
   * into fragments. The LineCustomerProductService fragment covers both SIM and DSL line types,
   * and the SIM fragment covers only the SIM type. A SIM result therefore matches both fragments,
   * and LineFragmentSelections and SIMDeliverySelections are merged on the same object.
   */
  private val lineSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "LineCustomerProductService",
                  possibleTypes =
                      listOf(
                          "SIMCustomerProductService",
                          "DSLLineCustomerProductService"
                      ),
              )
              .selections(
                  LineFragmentSelections.lineSelections,
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SIMCustomerProductService",
                  possibleTypes = listOf("SIMCustomerProductService"),
              )
              .selections(
                  SIMDeliverySelections.selections,
              )
              .build(),
      )

  /**
   * customerProductServiceId is bound to the variable simID, which the operation must declare. The
   * result is required non-null.
   */
  val simOrderSelections =
      listOf(
          CompiledField.Builder(
                  name = "simOrder",
                  type = SIMCustomerProductService.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("simID"),
                          )
                          .build(),
                  )
              )
              .selections(lineSelections)
              .build()
      )
}
