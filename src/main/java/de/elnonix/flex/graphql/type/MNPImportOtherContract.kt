/*
 * Exposes the Apollo ObjectType for MNPImportOtherContract, built once through
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class MNPImportOtherContract {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("MNPImportOtherContract")
  }
}
