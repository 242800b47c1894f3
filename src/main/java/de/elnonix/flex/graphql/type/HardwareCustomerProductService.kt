/*
 * Exposes the Apollo InterfaceType HardwareCustomerProductService, built here with no parent
 * interfaces declared.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class HardwareCustomerProductService {
  companion object {
    val interfaceType: InterfaceType = InterfaceType.Builder("HardwareCustomerProductService").build()
  }
}
