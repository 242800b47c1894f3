/*
 * Exposes the Apollo ObjectType for LineActivationState, built once through
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class LineActivationState {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("LineActivationState")
  }
}
