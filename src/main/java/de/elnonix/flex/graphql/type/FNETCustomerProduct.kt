/*
 * Exposes an Apollo InterfaceType named FNETCustomerProduct, built here without any parent
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class FNETCustomerProduct {
  companion object {
    val interfaceType: InterfaceType = InterfaceType.Builder("FNETCustomerProduct").build()
  }
}
