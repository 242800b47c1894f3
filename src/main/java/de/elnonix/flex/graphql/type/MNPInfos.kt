/*
 * Holds the ObjectType for MNPInfos from ListReader, exposed under objectType rather than type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class MNPInfos {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("MNPInfos")
  }
}
