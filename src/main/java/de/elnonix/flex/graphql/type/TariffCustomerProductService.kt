/*
 * Holds the GraphQL object type TariffCustomerProductService, which implements only the
 * CustomerProductService interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TariffCustomerProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffCustomerProductService")
        .interfaces(listOf(CustomerProductService.type)).build()
  }
}
