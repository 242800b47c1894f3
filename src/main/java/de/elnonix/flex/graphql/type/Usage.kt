/*
 * Holds the GraphQL object type descriptor Usage, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Usage {
  companion object {
    val type: ObjectType = ObjectType.Builder("Usage").build()
  }
}
