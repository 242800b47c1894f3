/*
 * Describes the response of the tariff-adding mutation: a root field with two variable-bound
 * arguments and a nested level of type name and id only. The private nested list must be declared
 * above the root list, which embeds it when the object's properties are initialized in order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TariffCustomerProductService

object AddTariffMutationSelections {
  /**
   * No fragment is used here, so only the non-null __typename and id are read back.
   */
  private val tariffSelections = listOf(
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
   * productServiceId takes its value from the tariffID variable, and customerProductId from
   * customerProductID.
   */
  val addTariffSelections = listOf(
      CompiledField.Builder(
          name = "tariffAddToCustomerProduct",
          type = TariffCustomerProductService.type.notNull()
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
              value = CompiledVariable("tariffID")
          )
              .build()
          )
              )
          .selections(tariffSelections)
          .build()
  )
}
