/*
 * Describes the object type FUNKCustomerProduct as implementing CustomerProduct and
 * MobileCustomerProduct, the same two interfaces that FLEXCustomerProduct lists.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FUNKCustomerProduct {
  companion object {
    val objectType: ObjectType = ObjectType.Builder("FUNKCustomerProduct")
        .interfaces(listOf(CustomerProduct.type,
        MobileCustomerProduct.interfaceType))
        .build()
  }
}
