/*
 * Exposes the Apollo ObjectType for IdentificationDocumentCombination, built once when its
 * companion object is first accessed.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class IdentificationDocumentCombination {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("IdentificationDocumentCombination")
  }
}
