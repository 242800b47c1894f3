/*
 * Describes what the SEPA-adding mutation sends and reads back. Its root field takes a customer
 * product id, a bank data input object and a product service id. A nested level selects the type
 * name, id and the shared payment-method fragment. The nested list is private and declared first
 * so the root list can embed it when the object initializes.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SepaPaymentMethod

object AddSepaMutationSelections {
  /**
   * id and __typename are read for any returned object, while the fragment's fields are read only
   * when __typename is one of its two possible types.
   */
  private val sepaSelections = listOf(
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
      CompiledFragment.Builder(
          typeCondition = "PaymentMethodBase",
          possibleTypes = listOf(
      "PaypalPaymentMethod",
      "SepaPaymentMethod"
      )
      )
          .selections(PaymentMethodFragmentSelections.selections)
          .build()
  )

  /**
   * The data argument is a map standing for an input object: bankAccountOwner comes from the owner
   * variable and iban from the iban variable. productServiceId is bound to a variable named
   * productServiceId, the same spelling the PayPal mutation uses, not productServiceID.
   */
  val addSepaSelections = listOf(
      CompiledField.Builder(
          name = "SepaPaymentMethodAdd",
          type = SepaPaymentMethod.type.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customerProductId",
              value = CompiledVariable("customerProductID")
          )
              .build(),
          CompiledArgument.Builder(
              name = "data",
              value = mapOf(
          "bankAccountOwner" to CompiledVariable("owner"),
          "iban" to CompiledVariable("iban")
          )
          )
              .build(),
          CompiledArgument.Builder(
              name = "productServiceId",
              value = CompiledVariable("productServiceId")
          )
              .build()
          )
              )
          .selections(sepaSelections)
          .build()
  )
}
