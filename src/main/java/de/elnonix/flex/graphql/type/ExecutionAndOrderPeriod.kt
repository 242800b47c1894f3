/*
 * Exposes the Apollo ObjectType for ExecutionAndOrderPeriod, built once by
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class ExecutionAndOrderPeriod {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("ExecutionAndOrderPeriod")
  }
}
