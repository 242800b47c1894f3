/*
 * Holds the GraphQL object type descriptor TrackingDetails, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TrackingDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrackingDetails").build()
  }
}
