/*
 * Holds the ObjectType for EECCDocumentList from ListReader, exposed under the name objectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class EECCDocumentList {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("EECCDocumentList")
  }
}
