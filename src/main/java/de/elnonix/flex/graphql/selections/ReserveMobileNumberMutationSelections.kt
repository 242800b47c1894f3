/*
 * Describes the selections of a mutation that calls mobileNumberReserve for a customer and a
 * mobile number, and reads back a required string.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

internal object ReserveMobileNumberMutationSelections {
  /**
   * The two arguments are bound to differently named variables: customerId to customerID, and
   * mobileNumber to phoneNumber. The operation must declare both. Because the result is a scalar,
   * there are no nested selections.
   */
  val reserveSelections =
      listOf(
          CompiledField.Builder(
                  name = "mobileNumberReserve",
                  type = GraphQLString.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerId",
                              value = CompiledVariable("customerID"),
                          )
                          .build(),
                      CompiledArgument.Builder(
                              name = "mobileNumber",
                              value = CompiledVariable("phoneNumber"),
                          )
                          .build(),
                  )
              )
              .build()
      )
}
