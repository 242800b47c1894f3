/*
 * Holds the ObjectType for DevHelper, built once by ListReader.buildObjectType from its name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class DevHelper {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("DevHelper")
  }
}
