/*
 * Describes the selection tree of the line-adding mutation. A root field typed by the
 * LineCustomerProductService interface takes two arguments bound to operation variables. Below it
 * sits a nested list of type name, id and the shared line fragment. The nested list is private and
 * built first, since the public root list embeds it when the object is initialized.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object AddLineMutationSelections {
  /**
   * id is requested outside the fragment, so it is read for every returned type. The fragment's
   * fields apply only when __typename is SIMCustomerProductService or
   * DSLLineCustomerProductService.
   */
  private val lineSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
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
   * The productServiceId argument is fed from the variable lineProductServiceID, not
   * productServiceID, so callers must supply the variable under that name.
   */
  val addLineSelections = listOf(
      CompiledField.Builder(
          name = "lineAddToCustomerProduct",
          type = LineCustomerProductService.interfaceType.notNull()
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
              value = CompiledVariable("lineProductServiceID")
          )
              .build()
          )
              )
          .selections(lineSelections)
          .build()
  )
}
