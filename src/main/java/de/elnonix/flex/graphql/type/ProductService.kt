/*
 * Holds the GraphQL object type ProductService, which implements the PCATObject interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductService").interfaces(listOf(PCATObject.type)).build()
  }
}
