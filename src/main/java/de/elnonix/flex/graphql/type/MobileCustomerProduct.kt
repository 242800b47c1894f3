/*
 * Exposes the InterfaceType MobileCustomerProduct, which the FLEX and FUNK customer product
 * descriptors both implement.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class MobileCustomerProduct {
  companion object {
    val interfaceType: InterfaceType = InterfaceType.Builder("MobileCustomerProduct").build()
  }
}
