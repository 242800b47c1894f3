/*
 * Holds the GraphQL interface type descriptor MobileNumberCPS, which declares no parent
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class MobileNumberCPS {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("MobileNumberCPS").build()
  }
}
