/*
 * Holds the GraphQL object type descriptor TeaserContentList, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TeaserContentList {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeaserContentList").build()
  }
}
