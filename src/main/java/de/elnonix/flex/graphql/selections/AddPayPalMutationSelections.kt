/*
 * Describes what the PayPal-adding mutation sends as arguments and reads back. Its root field
 * takes three arguments from operation variables, one of them an input object. A nested level
 * selects the type name, id and the PayPal approval challenge fragment. The private nested list is
 * initialized before the public root list that embeds it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.PayPalApprovalChallengeFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalPaymentMethod

object AddPayPalMutationSelections {
  /**
   * The fragment's condition and only possible type match the root field's type, so its fields are
   * read whenever __typename is PaypalPaymentMethod.
   */
  private val payPalSelections = listOf(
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
          typeCondition = "PaypalPaymentMethod",
          possibleTypes = listOf(
      "PaypalPaymentMethod"
      )
      )
          .selections(PayPalApprovalChallengeFragmentSelections.selections)
          .build()
  )

  /**
   * customCallbackURLs is given as a map, which stands for an input object literal whose two
   * fields are each bound to a variable. Note that returnURL takes its value from successURL
   * rather than from a variable of the same name.
   */
  val addPayPalSelections = listOf(
      CompiledField.Builder(
          name = "PaypalPaymentMethodAdd",
          type = PaypalPaymentMethod.type.notNull()
      )
          .arguments(
              listOf(
          CompiledArgument.Builder(
              name = "customCallbackURLs",
              value = mapOf(
          "returnURL" to CompiledVariable("successURL"),
          "cancelURL" to CompiledVariable("cancelURL")
          )
          )
              .build(),
          CompiledArgument.Builder(
              name = "customerProductId",
              value = CompiledVariable("customerProductID")
          )
              .build(),
          CompiledArgument.Builder(
              name = "productServiceId",
              value = CompiledVariable("productServiceId")
          )
              .build()
          )
              )
          .selections(payPalSelections)
          .build()
  )
}
