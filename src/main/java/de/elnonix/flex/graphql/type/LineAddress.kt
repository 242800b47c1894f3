/*
 * Holds the ObjectType for LineAddress from ListReader, exposed as objectType, not type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class LineAddress {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("LineAddress")
  }
}
