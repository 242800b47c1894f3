/*
 * Holds the GraphQL object type SIMCustomerProductService, which implements CustomerProductService
 * and the descriptor taken from LineCustomerProductService.interfaceType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SIMCustomerProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("SIMCustomerProductService")
        .interfaces(listOf(CustomerProductService.type,
          LineCustomerProductService.interfaceType)).build()
  }
}
