/*
 * Describes what the replacement-SIM activation mutation reads back, as three nested levels of
 * compiled selections: the root field, the SIM service fields, and the activation status object
 * inside them. Each level is a private list built before the one that embeds it, since object
 * properties are initialized top to bottom. Every level asks for __typename. Only __typename, id,
 * state and activationState are declared non-null, while started and finished may be null.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCPSActivationState
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object ActivateReplacementSIMMutationSelections {
  /**
   * Innermost level, selected under activationState. started and finished use the nullable String
   * type, so null is an accepted value for either.
   */
  private val activationStatusSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "started",
          type = GraphQLString.type
      )
          .build(),
      CompiledField.Builder(
          name = "finished",
          type = GraphQLString.type
      )
          .build()
  )

  /**
   * id is selected alongside __typename, which gives the returned SIM service an identifier a
   * normalized cache can key its record on.
   */
  private val simFieldSelections = listOf(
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
          name = "activationState",
          type = LineCPSActivationState.type.notNull()
      )
          .selections(activationStatusSelections)
          .build()
  )

  /**
   * The customerProductServiceId argument is bound to the simID operation variable, which is
   * resolved when the mutation runs.
   */
  val simActivateSelections = listOf(
      CompiledField.Builder(
          name = "simActivate",
          type = SIMCustomerProductService.type.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customerProductServiceId",
              value = CompiledVariable("simID")
          )
              .build()
          )
              )
          .selections(simFieldSelections)
          .build()
  )
}
