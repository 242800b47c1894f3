/*
 * Describes the AvailableNumbers query: a single root field that returns a non-null list of
 * non-null number strings and takes three arguments, each bound to an operation variable.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation AvailableNumbers, in the order of its document.
 */
object AvailableNumbersQuerySelections {
  /**
   * The argument simProductServiceId reads the variable simProductServiceID, and customerId reads
   * customerID. Only pattern has the same name on both sides. The field has no sub-selections
   * because its elements are plain strings.
   */
  val availableNumbersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableNumbers",
      type = GraphQLString.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("simProductServiceId", CompiledVariable("simProductServiceID")).build(),
      CompiledArgument.Builder("customerId", CompiledVariable("customerID")).build(),
      CompiledArgument.Builder("pattern", CompiledVariable("pattern")).build()
    )).build()
  )
}
