/*
 * Describes the selections of a mutation that calls simDeliveryProviderUpdate for a SIM service
 * with a chosen provider, and reads back the service's id, state and delivery provider. Data flows
 * from the root field in simDeliveryProviderUpdateSelections into simDeliveryFields, and from its
 * delivery field into deliveryFieldSelections. Each list is declared before the list that nests
 * it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DeliveryDetails
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

internal object SelectDeliveryProviderMutationSelections {
  /**
   * This list is nested under delivery. deliveryProvider is nullable, so the delivery object can
   * be present while the provider is still null.
   */
  private val deliveryFieldSelections =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "deliveryProvider",
                  type = GraphQLString.type
              )
              .build(),
      )

  /**
   * delivery is a non-null object field of type DeliveryDetails, so it needs its own selections,
   * and a response without it does not match. __typename, id and state are required scalars.
   */
  private val simDeliveryFields =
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
                  name = "delivery",
                  type = DeliveryDetails.type.notNull(),
              )
              .selections(deliveryFieldSelections)
              .build(),
      )

  /**
   * The two arguments come from the variables simID and providerID, and the operation must declare
   * both. Only the provider inside delivery is selected, so other delivery details are not read
   * here.
   */
  val simDeliveryProviderUpdateSelections =
      listOf(
          CompiledField.Builder(
                  name = "simDeliveryProviderUpdate",
                  type = SIMCustomerProductService.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductServiceId",
                              value = CompiledVariable("simID"),
                          )
                          .build(),
                      CompiledArgument.Builder(
                              name = "provider",
                              value = CompiledVariable("providerID"),
                          )
                          .build(),
                  )
              )
              .selections(simDeliveryFields)
              .build()
      )
}
