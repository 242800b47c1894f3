/*
 * Holds the ObjectType for Details, built by ListReader; callers read objectType, not type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class Details {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("Details")
  }
}
