/*
 * Describes the AvailableTariffsRequest mutation: it sends an address and product ids to
 * AvailableFixedNetTariffsRequest and reads back only a requestId.
 * AvailableTariffsResponseQuerySelections takes a requestId argument for the same service, which
 * pairs the two operations.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AsyncRequestResponse
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation AvailableTariffsRequest, in the order of its document.
 */
object AvailableTariffsRequestMutationSelections {
  /**
   * requestId is non-null, so a successful mutation always yields an identifier to pass on.
   */
  private val __AvailableFixedNetTariffsRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * productIds is bound to the variable productIDs. The four address arguments use variables with
   * the same names as the arguments.
   */
  val availableTariffsRequestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "AvailableFixedNetTariffsRequest",
      type = AsyncRequestResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productIds", CompiledVariable("productIDs")).build(),
      CompiledArgument.Builder("street", CompiledVariable("street")).build(),
      CompiledArgument.Builder("houseNumber", CompiledVariable("houseNumber")).build(),
      CompiledArgument.Builder("postalCode", CompiledVariable("postalCode")).build(),
      CompiledArgument.Builder("city", CompiledVariable("city")).build()
    )).selections(__AvailableFixedNetTariffsRequest).build()
  )
}
