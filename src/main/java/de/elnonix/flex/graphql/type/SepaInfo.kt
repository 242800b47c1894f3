/*
 * Holds the GraphQL object type descriptor SepaInfo, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SepaInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SepaInfo").build()
  }
}
