/*
 * Holds the GraphQL object type Product, which implements the PCATObject interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product").interfaces(listOf(PCATObject.type)).build()
  }
}
