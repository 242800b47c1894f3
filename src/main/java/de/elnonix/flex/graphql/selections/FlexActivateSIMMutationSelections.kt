/*
 * Describes the result shape of a mutation that activates a SIM service, identified by the simID
 * variable and passed as customerProductServiceId. It reads back the service's id, state and
 * activation start and finish values. The three lists nest leaf-first into the simActivate field,
 * and selections returns that root list. Each list must be declared after the list it embeds,
 * because object properties initialize in order.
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

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object FlexActivateSIMMutationSelections {
  /**
   * started and finished are the only nullable fields in this mutation, so a null value is
   * accepted for either one. A null in any other field would not match its non-null type.
   */
  private val activationStateSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "started",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "finished",
          type = GraphQLString.type
      ).build()
  )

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
          name = "activationState",
          type = LineCPSActivationState.type.notNull()
      ).selections(activationStateSelections)
          .build()
  )

  /**
   * The schema argument customerProductServiceId reads the operation variable simID. The first
   * name must match the schema and the second must match the operation's declared variable.
   */
  private val simActivateSelections = listOf(
      CompiledField.Builder(
          name = "simActivate",
          type = SIMCustomerProductService.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "customerProductServiceId",
                  value = CompiledVariable("simID")
              ).build()
          )
      ).selections(simFields)
          .build()
  )

  val selections: List<CompiledField>
    get() = simActivateSelections
}
