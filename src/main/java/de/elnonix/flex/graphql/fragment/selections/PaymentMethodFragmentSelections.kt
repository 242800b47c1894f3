/*
 * Describes, as a tree of compiled fields and inline fragments, what PaymentMethodFragment reads
 * from a payment method: identifiers and state for every method, plus extra fields for PayPal and
 * SEPA methods. The private lists are nested from the innermost level outward. __payerInfo feeds
 * __agreement, which feeds __onPaypalPaymentMethod, and that list and __onSepaPaymentMethod hang
 * off the public selections through type-conditioned fragments. Kotlin runs these property
 * initializers in declaration order, so each list must stay declared above the list that
 * references it.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalAgreementInfo
import de.elnonix.flex.graphql.type.PaypalAgreementPayerInfo

/**
 * Compiled selections of fragment PaymentMethodFragment on PaymentMethodBase, in the order of its document.
 */
object PaymentMethodFragmentSelections {
  /**
   * Deepest level of the PayPal branch. Both fields are non-null, so any payerInfo object present
   * in a response must carry a payer email.
   */
  private val __payerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * payerInfo is non-null here, so an agreement that exists always has payer info with the two
   * fields above.
   */
  private val __agreement: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "payerInfo",
      type = PaypalAgreementPayerInfo.type.notNull()
    ).selections(__payerInfo).build()
  )

  /**
   * agreement uses the nullable PaypalAgreementInfo type, so a PayPal method can come back with
   * agreement null, and __agreement is then never entered.
   */
  private val __onPaypalPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "agreement",
      type = PaypalAgreementInfo.type
    ).selections(__agreement).build()
  )

  private val __onSepaPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "maskedIBAN",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bankAccountOwner",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The four leading fields apply to any PaymentMethodBase. Each fragment adds its fields only
   * when __typename equals its one possible type. For example, a SepaPaymentMethod yields
   * __typename, id, state, productServiceId, maskedIBAN and bankAccountOwner, and no agreement.
   */
  val selections: List<CompiledSelection> = listOf(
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
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf("PaypalPaymentMethod")
    ).selections(__onPaypalPaymentMethod).build(),
    CompiledFragment.Builder(
      typeCondition = "SepaPaymentMethod",
      possibleTypes = listOf("SepaPaymentMethod")
    ).selections(__onSepaPaymentMethod).build()
  )
}
