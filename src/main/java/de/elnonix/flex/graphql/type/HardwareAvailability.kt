/*
 * Mirrors the GraphQL enum HardwareAvailability with rawValues equal to names, and the EnumType
 * lists three values, leaving out UNKNOWN__.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class HardwareAvailability(val rawValue: String) {
  AVAILABLE("AVAILABLE"),
  LOW("LOW"),
  OUT_OF_STOCK("OUT_OF_STOCK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HardwareAvailability", listOf(
    "AVAILABLE",
    "LOW",
    "OUT_OF_STOCK"))
  }
}
