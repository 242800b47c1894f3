/*
 * Describes the selections of a mutation that calls mnpImportOrder for the customer product
 * service named by the variable mnpImportID, and reads back the result's type name, id and state.
 * orderFields is the only nested list. It must stay declared before mnpImportOrderSelections,
 * since object properties initialise in order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

internal object OrderMNPImportMutationSelections {
  /**
   * All three fields are non-null, so a response missing any of them does not satisfy this
   * selection. id uses the GraphQL ID scalar, while state is read as a plain string.
   */
  private val orderFields: List<CompiledField> =
      listOf(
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
          CompiledField.Builder(
                  name = "state",
                  type = GraphQLString.type.notNull()
              )
              .build(),
      )

  /**
   * There is a single root field with no fragments, because the result type is concrete and needs
   * no type condition.
   */
  val mnpImportOrderSelections =
      listOf(
          CompiledField.Builder(
                  name = "mnpImportOrder",
                  type = MNPImportCustomerProductService.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("mnpImportID"),
                          )
                          .build(),
                  )
              )
              .selections(orderFields)
              .build()
      )
}
