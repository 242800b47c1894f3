/*
 * Holds the ObjectType for FAQ, built once by ListReader.buildObjectType from its name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class FAQ {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("FAQ")
  }
}
