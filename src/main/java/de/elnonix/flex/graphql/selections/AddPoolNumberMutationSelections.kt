/*
 * Describes the response of the pool number mutation. A root field with one variable-bound
 * argument holds a nested list with only the returned item's type name and id. The nested list is
 * private and must be declared first, since the root list embeds it during initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

object AddPoolNumberMutationSelections {
  /**
   * Both fields are non-null, and id gives the returned PoolMobileNumberCPS record an identifier.
   */
  private val poolNumberSelections = listOf(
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
   * customerProductId is taken from the customerProductID variable.
   */
  val addPoolNumberSelections = listOf(
      CompiledField.Builder(
          name = "mobileNumberAddToCustomerProduct",
          type = PoolMobileNumberCPS.type.notNull()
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
          .selections(poolNumberSelections)
          .build()
  )
}
