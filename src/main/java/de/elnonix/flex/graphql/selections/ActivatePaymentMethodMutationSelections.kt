/*
 * Describes the response shape of the payment-method activation mutation as a tree of Apollo
 * compiled selections. It has one root field whose argument comes from an operation variable, and
 * that field selects a type name plus a shared payment-method fragment. The public root list
 * embeds the private nested list. Because object properties are initialized top to bottom, the
 * nested list must stay declared above it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalPaymentMethod

object ActivatePaymentMethodMutationSelections {
  /**
   * Nested selection for the returned object. __typename is always requested so the fragment below
   * can be matched against the concrete type. The fragment's fields are spread in only when that
   * name is PaypalPaymentMethod or SepaPaymentMethod.
   */
  private val paymentMethodSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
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
   * The customerProductServiceId argument takes its value from the variable named paymentMethodID
   * when the operation runs, so this name must match the variable the operation declares.
   */
  val activatePaymentMethodSelections = listOf(
      CompiledField.Builder(
          name = "PaypalPaymentMethodActivate",
          type = PaypalPaymentMethod.type.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customerProductServiceId",
              value = CompiledVariable("paymentMethodID")
          )
              .build()
          )
              )
          .selections(paymentMethodSelections)
          .build()
  )
}
