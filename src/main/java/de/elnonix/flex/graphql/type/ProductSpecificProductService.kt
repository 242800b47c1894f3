/*
 * Holds the GraphQL object type ProductSpecificProductService, which implements only the
 * PCATObject interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductSpecificProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSpecificProductService")
        .interfaces(listOf(PCATObject.type)).build()
  }
}
