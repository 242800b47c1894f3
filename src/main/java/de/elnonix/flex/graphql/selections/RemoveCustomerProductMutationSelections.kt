/*
 * Describes the selections of a mutation that calls FNETCustomerProductRemove, passing the
 * variable customerProductID as customerProductId.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

internal object RemoveCustomerProductMutationSelections {
  /**
   * The field returns a required String scalar, so it has no nested selections and no __typename;
   * the result is the value itself.
   */
  val removeSelections =
      listOf(
          CompiledField.Builder(
                  name = "FNETCustomerProductRemove",
                  type = GraphQLString.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductId",
                              value = CompiledVariable("customerProductID"),
                          )
                          .build(),
                  )
              )
              .build()
      )
}
