/*
 * Holds the ObjectType for InfoContent, built once by ListReader.buildObjectType from its name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class InfoContent {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("InfoContent")
  }
}
