/*
 * Holds the GraphQL interface type PaymentMethodBase, which extends the CustomerProductService
 * interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class PaymentMethodBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PaymentMethodBase").interfaces(listOf(CustomerProductService.type)).build()
  }
}
