/*
 * Holds the GraphQL interface type descriptor PCATObject, which declares no parent interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class PCATObject {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PCATObject").build()
  }
}
