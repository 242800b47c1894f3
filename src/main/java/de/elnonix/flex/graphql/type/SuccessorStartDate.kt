/*
 * Holds the GraphQL object type descriptor SuccessorStartDate, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SuccessorStartDate {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuccessorStartDate").build()
  }
}
