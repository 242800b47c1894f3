/*
 * Holds the GraphQL object type descriptor TeaserContent, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TeaserContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeaserContent").build()
  }
}
