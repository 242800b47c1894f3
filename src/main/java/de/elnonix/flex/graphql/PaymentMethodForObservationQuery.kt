/*
 * Describes a GraphQL query that fetches one customer product and, depending on its concrete type,
 * the payment method active on it. serializeVariables writes customerProductID, which the document
 * binds to the customerProductId argument, and adapter() parses the reply into Data. Type-specific
 * results sit in onMobileCustomerProduct and onFNETCustomerProduct, one for each inline fragment.
 * Payment details are read through the shared PaymentMethodFragment rather than copied into these
 * classes.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.PaymentMethodForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.PaymentMethodForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.PaymentMethodForObservationQuerySelections

data class PaymentMethodForObservationQuery(
  val customerProductID: String
) : Query<PaymentMethodForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaymentMethodForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = PaymentMethodForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Query.type)
    .selections(PaymentMethodForObservationQuerySelections.customerProductSelections)
    .build()
    return _field
  }

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * Each on… field comes from an inline fragment and is null when __typename does not satisfy that
   * fragment's type condition, so callers must check both.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  )

  /**
   * activePaymentMethod is nullable, so a matching product that has no active method still parses,
   * with the field set to null.
   */
  data class OnMobileCustomerProduct(
    val activePaymentMethod: ActivePaymentMethod?
  )

  data class ActivePaymentMethod(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment
  )

  data class OnFNETCustomerProduct(
    val activePaymentMethod: ActivePaymentMethod1?
  )

  /**
   * Has the same shape as ActivePaymentMethod but is a separate type, so values from the two
   * branches cannot be assigned to each other; use paymentMethodFragment to handle them alike.
   */
  data class ActivePaymentMethod1(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "8b5ea5e7b128de60b1f96d41999381e714072f8a4ebc27e7104fc203a9337c41"

    const val OPERATION_DOCUMENT: String =
        "query PaymentMethodForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ... on MobileCustomerProduct { activePaymentMethod { __typename ...PaymentMethodFragment } } ... on FNETCustomerProduct { activePaymentMethod { __typename ...PaymentMethodFragment } } } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"

    const val OPERATION_NAME: String = "PaymentMethodForObservation"
  }
}
