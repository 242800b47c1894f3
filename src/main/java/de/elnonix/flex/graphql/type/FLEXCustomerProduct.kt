/*
 * Describes the object type FLEXCustomerProduct as implementing CustomerProduct and
 * MobileCustomerProduct, and reading it initializes both interface descriptors first.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FLEXCustomerProduct {
  companion object {
    val objectType: ObjectType = ObjectType.Builder("FLEXCustomerProduct")
        .interfaces(listOf(CustomerProduct.type,
        MobileCustomerProduct.interfaceType))
        .build()
  }
}
