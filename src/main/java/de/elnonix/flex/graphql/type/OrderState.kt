/*
 * Holds the GraphQL object type descriptor OrderState, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderState {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderState").build()
  }
}
