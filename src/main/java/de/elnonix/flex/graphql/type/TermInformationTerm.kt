/*
 * Holds the GraphQL object type descriptor TermInformationTerm, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TermInformationTerm {
  companion object {
    val type: ObjectType = ObjectType.Builder("TermInformationTerm").build()
  }
}
