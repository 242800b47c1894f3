/*
 * Holds the GraphQL object type descriptor OrderProblem, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderProblem {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderProblem").build()
  }
}
