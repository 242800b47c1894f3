/*
 * Describes the ActivatePaymentMethod GraphQL mutation for Apollo: the payment method ID variable,
 * the operation text and the typed result classes. serializeVariables writes the ID into the
 * request, and adapter() parses the reply into Data, which wraps the returned method's fragment.
 * The result and operation classes compare by field values, so equal replies or requests give
 * equal objects.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.ActivatePaymentMethodMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ActivatePaymentMethodMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.ActivatePaymentMethodMutationSelections

class ActivatePaymentMethodMutation(
  val paymentMethodID: String
) : Mutation<ActivatePaymentMethodMutation.Data> {
  /**
   * The __typename value names the concrete returned type, which the type conditions in
   * OPERATION_DOCUMENT's fragment are matched against.
   */
  class PaypalPaymentMethodActivate(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaypalPaymentMethodActivate) return false
      if (__typename != other.__typename) return false
      if (paymentMethodFragment != other.paymentMethodFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Combines the two fields with multiplier 31, so equal typename and fragment always give
      // equal hashes, matching equals.
      result = 31 * result + paymentMethodFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "PaypalPaymentMethodActivate(__typename=$__typename, paymentMethodFragment=$paymentMethodFragment)"
  }

  class Data(
    val paypalPaymentMethodActivate: PaypalPaymentMethodActivate
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (paypalPaymentMethodActivate != other.paypalPaymentMethodActivate) return false
      return true
    }

    override fun hashCode(): Int = paypalPaymentMethodActivate.hashCode()

    override fun toString(): String = "Data(PaypalPaymentMethodActivate=$paypalPaymentMethodActivate)"
  }

  override fun id(): String = "3b1d40dfd79d7c14f8d9572def231fb470bd3d02f3f94cca1ec11e57e6040a8e"

  override fun name(): String = "ActivatePaymentMethod"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes paymentMethodID, which must stay in step with the
    // $paymentMethodID declaration in OPERATION_DOCUMENT.
    ActivatePaymentMethodMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ActivatePaymentMethodMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data of the Mutation type, carrying the selection set that mirrors the fields
   * requested by the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(ActivatePaymentMethodMutationSelections.activatePaymentMethodSelections)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivatePaymentMethodMutation) return false
    if (paymentMethodID != other.paymentMethodID) return false
    return true
  }

  /**
   * Only paymentMethodID is hashed, which is the single field equals compares.
   */
  override fun hashCode(): Int = paymentMethodID.hashCode()

  override fun toString(): String = "ActivatePaymentMethodMutation(paymentMethodID=$paymentMethodID)"

  companion object {
    /**
     * The Kotlin variable paymentMethodID is sent as the server argument customerProductServiceId,
     * and the appended fragment selects PayPal payer email or SEPA IBAN fields depending on the
     * returned type.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation ActivatePaymentMethod(${'$'}paymentMethodID: String!) { PaypalPaymentMethodActivate(customerProductServiceId: ${'$'}paymentMethodID) { __typename ...PaymentMethodFragment } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"
  }
}
