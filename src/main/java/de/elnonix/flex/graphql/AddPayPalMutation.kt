/*
 * Sends a GraphQL mutation that adds a PayPal payment method to a customer product and returns an
 * approval challenge. All four constructor strings are sent as variables. The reply is read
 * through adapter() into Data. Its nested object holds PayPalApprovalChallengeFragment, which
 * carries the approval URL and its expiry date. rootField() exposes the same selections under the
 * Mutation type. Because this is a data class, equality covers all four properties, including both
 * URLs.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddPayPalMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddPayPalMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment
import de.elnonix.flex.graphql.selections.AddPayPalMutationSelections

data class AddPayPalMutation(
  public val customerProductID: String,
  public val productServiceId: String,
  public val successURL: String,
  public val cancelURL: String
): com.apollographql.apollo3.api.Mutation<AddPayPalMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddPayPalMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddPayPalMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data"
    , type = de.elnonix.flex.graphql.type.Mutation.type
    )
    builder.selections(AddPayPalMutationSelections.addPayPalSelections)
    return builder.build()
  }

  /**
   * The capitalised property name follows the field name PaypalPaymentMethodAdd exactly as the
   * document selects it.
   */
  public data class Data(
    public val PaypalPaymentMethodAdd: PaypalPaymentMethodAdd
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * The fragment is non-null, so the reply must include the approval challenge fields for this
   * object to be built.
   */
  public data class PaypalPaymentMethodAdd(
    public val __typename: String,
    public val id: String,
    public val payPalApprovalChallengeFragment: PayPalApprovalChallengeFragment
  )

  public companion object {
    public val OPERATION_ID: String =
        "e40835754d9e9689e7f4bd5618f7d2b32744105ce13344e2eb451db6247fecff"

    /**
     * successURL is sent as returnURL and cancelURL under its own name, both inside the inline
     * customCallbackURLs object. The PayPalApprovalChallengeFragment definition must stay in this
     * string because the mutation spreads it.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AddPayPal(${'$'}customerProductID: String!, ${'$'}productServiceId: String!, ${'$'}successURL: String!, ${'$'}cancelURL: String!) { PaypalPaymentMethodAdd(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}productServiceId, customCallbackURLs: { returnURL: ${'$'}successURL cancelURL: ${'$'}cancelURL } ) { __typename id ...PayPalApprovalChallengeFragment } }" +
        "  " +
        "fragment PayPalApprovalChallengeFragment on PaypalPaymentMethod { __typename id approvalChallenge { __typename approvalURL expireDate } }"

    public val OPERATION_NAME: String = "AddPayPal"
  }
}
