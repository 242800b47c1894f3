/*
 * Describes what the SuccessorStartDates query reads: for a product and its active product
 * service, each successor's product service id and start date. The private leaf list nests into
 * successorStartDatesSelections through selections().
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SuccessorStartDate

/**
 * Compiled selections of operation SuccessorStartDates, in the order of its document.
 */
object SuccessorStartDatesQuerySelections {
  /**
   * psId is answered under the response key productServiceID because of the alias, while the field
   * itself stays psId. Both it and startsOn are non-null strings.
   */
  private val __successorStartDatesForTariff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "psId",
      type = GraphQLString.type.notNull()
    ).alias("productServiceID").build(),
    CompiledField.Builder(
      name = "startsOn",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * productId takes the productID variable and activeProductServiceId takes currentTariffID. The
   * result is a non-null list of non-null SuccessorStartDate objects, so "no successors" arrives
   * as an empty list.
   */
  val successorStartDatesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "successorStartDatesForTariff",
      type = SuccessorStartDate.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build(),
      CompiledArgument.Builder("activeProductServiceId", CompiledVariable("currentTariffID")).build()
    )).selections(__successorStartDatesForTariff).build()
  )
}
