/*
 * Describes the selection tree of the SIM-adding mutation. A root field returning
 * SIMCustomerProductService takes two variable-bound arguments, and a nested level holds the type
 * name and the shared line fragment. The private nested list sits above the root list because it
 * is read while the object is initialized.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object AddSIMMutationSelections {
  /**
   * The fragment condition is the line interface with two possible types. Since the root type is
   * SIMCustomerProductService, the fragment applies when __typename reports that type. Unlike the
   * line mutation, no id is selected outside the fragment here.
   */
  private val simSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "LineCustomerProductService",
          possibleTypes = listOf(
      "SIMCustomerProductService",
      "DSLLineCustomerProductService"
      )
      )
          .selections(LineFragmentSelections.lineSelections)
          .build()
  )

  /**
   * customerProductId comes from customerProductID, and productServiceId is bound to the
   * simServiceID variable.
   */
  val addSIMSelections = listOf(
      CompiledField.Builder(
          name = "simAddToCustomerProduct",
          type = SIMCustomerProductService.type.notNull()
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
              value = CompiledVariable("simServiceID")
          )
              .build()
          )
              )
          .selections(simSelections)
          .build()
  )
}
