/*
 * Holds the ObjectType for EECCDocument from ListReader, exposed as objectType rather than type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class EECCDocument {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("EECCDocument")
  }
}
