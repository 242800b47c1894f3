/*
 * Describes the response of the MNP import mutation as two compiled selection levels. The root
 * field takes one variable-bound argument, and beneath it only the type name and id of the
 * returned service are selected. The root list embeds the private list, which therefore has to be
 * declared above it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

object AddMNPImportMutationSelections {
  /**
   * Only __typename and id are read back, and both are declared non-null.
   */
  private val mnpImportSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      )
          .build()
  )

  /**
   * customerProductId is the only argument and is taken from the customerProductID variable.
   */
  val addMNPImportSelections = listOf(
      CompiledField.Builder(
          name = "mnpImportAddToCustomerProduct",
          type = MNPImportCustomerProductService.type.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customerProductId",
              value = CompiledVariable("customerProductID")
          )
              .build()
          )
              )
          .selections(mnpImportSelections)
          .build()
  )
}
