/*
 * Holds the GraphQL object type SepaPaymentMethod, which implements the CustomerProductService and
 * PaymentMethodBase interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SepaPaymentMethod {
  companion object {
    val type: ObjectType = ObjectType.Builder("SepaPaymentMethod").interfaces(listOf(CustomerProductService.type,
          PaymentMethodBase.type)).build()
  }
}
