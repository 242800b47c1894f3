/*
 * Holds the ObjectType for MNPOtherProvider from ListReader, exposed under the field name
 * objectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class MNPOtherProvider {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("MNPOtherProvider")
  }
}
