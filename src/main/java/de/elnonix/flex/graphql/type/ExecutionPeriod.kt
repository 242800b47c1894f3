/*
 * Exposes the Apollo ObjectType for ExecutionPeriod, built once by ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class ExecutionPeriod {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("ExecutionPeriod")
  }
}
