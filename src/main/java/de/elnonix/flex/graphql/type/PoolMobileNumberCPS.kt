/*
 * Holds the GraphQL object type PoolMobileNumberCPS, which implements both the
 * CustomerProductService and MobileNumberCPS interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PoolMobileNumberCPS {
  companion object {
    val type: ObjectType = ObjectType.Builder("PoolMobileNumberCPS").interfaces(listOf(CustomerProductService.type,
          MobileNumberCPS.type)).build()
  }
}
