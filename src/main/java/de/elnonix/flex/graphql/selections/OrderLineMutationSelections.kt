/*
 * Describes, as Apollo compiled selections, the field tree of a mutation that calls lineOrder with
 * the operation variable lineID as its customerProductServiceId argument. The public
 * lineOrderSelections is the root, and it nests the private lineSelections, which pulls in shared
 * lists from the fragment selection objects. Object properties initialise in declaration order.
 * lineSelections must therefore stay above lineOrderSelections, or the root field would capture a
 * list that is not yet set.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

internal object OrderLineMutationSelections {
  /**
   * __typename is required and comes first so that the returned object's concrete type is known.
   * Each fragment's selections apply only when that name is in its possibleTypes. A
   * SIMCustomerProductService result matches the first two fragments and gets both the line fields
   * and the SIM delivery fields. A DSLLineCustomerProductService result matches the first and the
   * last fragments.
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
              .selections(LineFragmentSelections.lineSelections)
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SIMCustomerProductService",
                  possibleTypes = listOf("SIMCustomerProductService"),
              )
              .selections(SIMDeliverySelections.selections)
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "DSLLineCustomerProductService",
                  possibleTypes = listOf("DSLLineCustomerProductService"),
              )
              .selections(DSLLineOrderDataSelections.selections)
              .build(),
      )

  /**
   * The field is typed as the LineCustomerProductService interface rather than a concrete type,
   * which is why the nested list carries type conditions. The argument value is a variable
   * reference resolved by name from the operation's variables, so the operation must declare
   * lineID.
   */
  val lineOrderSelections =
      listOf(
          CompiledField.Builder(
                  name = "lineOrder",
                  type = LineCustomerProductService.interfaceType.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("lineID"),
                          )
                          .build(),
                  )
              )
              .selections(lineSelections)
              .build()
      )
}
