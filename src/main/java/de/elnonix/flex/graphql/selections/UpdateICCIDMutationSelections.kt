/*
 * Describes the result of the simICCIDUpdate mutation as Apollo compiled selections. A single root
 * field takes the SIM service id and the new ICCID and returns a flat set of SIM fields.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object UpdateICCIDMutationSelections {
  /**
   * Only iccid is nullable, while id and state are non-null, so the shape allows a service that
   * has no ICCID.
   */
  private val simFields = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "state",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "iccid",
                  type = GraphQLString.type
          ).build())

  /**
   * The service id is read from the variable simID, the same name the SIM delivery address update
   * uses.
   */
  val iccidUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "simICCIDUpdate",
                  type = SIMCustomerProductService.type.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "customerProductServiceId", value = CompiledVariable("simID")).build(),
                  CompiledArgument.Builder(name = "iccid", value = CompiledVariable("iccid")).build())).selections(simFields,).build())
}
