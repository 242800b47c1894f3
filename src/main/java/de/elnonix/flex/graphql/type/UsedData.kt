/*
 * Holds the GraphQL object type descriptor UsedData, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UsedData {
  companion object {
    val type: ObjectType = ObjectType.Builder("UsedData").build()
  }
}
