/*
 * Describes the object type MNPImportCustomerProductService as implementing both
 * CustomerProductService and MobileNumberCPS, in that listed order.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MNPImportCustomerProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("MNPImportCustomerProductService")
        .interfaces(listOf(CustomerProductService.type, MobileNumberCPS.type))
        .build()
  }
}
