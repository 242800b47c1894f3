/*
 * Holds payment-method fragment data, with the PayPal and SEPA parts as nullable fields alongside
 * the common id, state and productServiceId.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class PaymentMethodFragment(
  public val __typename: String,
  public val id: String,
  public val state: String,
  public val productServiceId: String,
  public val onPaypalPaymentMethod: OnPaypalPaymentMethod?,
  public val onSepaPaymentMethod: OnSepaPaymentMethod?,
) : Fragment.Data {
  /**
   * agreement may be null, but an Agreement always carries a PayerInfo, which always carries an
   * email.
   */
  public data class OnPaypalPaymentMethod(
    public val agreement: Agreement?,
  )

  public data class Agreement(
    public val __typename: String,
    public val payerInfo: PayerInfo,
  )

  public data class PayerInfo(
    public val __typename: String,
    public val email: String,
  )

  public data class OnSepaPaymentMethod(
    public val maskedIBAN: String,
    public val bankAccountOwner: String,
  )
}
