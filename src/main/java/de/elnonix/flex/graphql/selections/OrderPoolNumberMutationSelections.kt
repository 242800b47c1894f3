/*
 * Describes the selections of a mutation that calls mobileNumberOrder with the variable numberID
 * as customerProductServiceId, and reads the ordered pool-number service back. The private
 * orderFields list feeds the single root field in mobileNumberOrderSelections, so it is declared
 * first.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

internal object OrderPoolNumberMutationSelections {
  /**
   * ordered is the only field without notNull(), so it may come back null; __typename, id and
   * state must be present.
   */
  private val orderFields =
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
          CompiledField.Builder(
                  name = "ordered",
                  type = GraphQLString.type
              )
              .build(),
      )

  /**
   * The variable name numberID differs from the argument name customerProductServiceId. Renaming
   * either side alone breaks the link between the operation's variables and this argument.
   */
  val mobileNumberOrderSelections =
      listOf(
          CompiledField.Builder(
                  name = "mobileNumberOrder",
                  type = PoolMobileNumberCPS.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("numberID"),
                          )
                          .build(),
                  )
              )
              .selections(orderFields)
              .build()
      )
}
