/*
 * Holds the ObjectType for LineActivationStateProblem from ListReader, exposed under the field
 * name objectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class LineActivationStateProblem {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("LineActivationStateProblem")
  }
}
