/*
 * Describes the interface LineCustomerProductService as extending CustomerProductService, reading
 * CustomerProductService.type while its companion object initializes.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class LineCustomerProductService {
  companion object {
    val interfaceType: InterfaceType = InterfaceType.Builder("LineCustomerProductService")
        .interfaces(listOf(CustomerProductService.type))
        .build()
  }
}
