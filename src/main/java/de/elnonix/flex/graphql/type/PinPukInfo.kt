/*
 * Holds the GraphQL object type descriptor PinPukInfo, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PinPukInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinPukInfo").build()
  }
}
