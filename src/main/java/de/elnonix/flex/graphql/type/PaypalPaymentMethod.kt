/*
 * Holds the GraphQL object type PaypalPaymentMethod, which implements both the
 * CustomerProductService and PaymentMethodBase interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PaypalPaymentMethod {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaypalPaymentMethod").interfaces(listOf(CustomerProductService.type,
          PaymentMethodBase.type)).build()
  }
}
