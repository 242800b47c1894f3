/*
 * Holds the GraphQL object type descriptor TermInformationTermination, which declares no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TermInformationTermination {
  companion object {
    val type: ObjectType = ObjectType.Builder("TermInformationTermination").build()
  }
}
