/*
 * Mirrors the GraphQL enum LineActivationStateInfo with rawValues equal to names, and the EnumType
 * lists FINISHED, NOT_STARTED and STARTED, but not UNKNOWN__.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class LineActivationStateInfo(val rawValue: String) {
  FINISHED("FINISHED"),
  NOT_STARTED("NOT_STARTED"),
  STARTED("STARTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LineActivationStateInfo", listOf(
    "FINISHED",
    "NOT_STARTED",
    "STARTED"))
  }
}
