/*
 * Mirrors the GraphQL enum EECCContextType with rawValues equal to names, and the EnumType lists
 * only EECC_ORDER and EECC_TARIFF.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class EECCContextType(val rawValue: String) {
  EECC_ORDER("EECC_ORDER"),
  EECC_TARIFF("EECC_TARIFF"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("EECCContextType", listOf(
        "EECC_ORDER",
        "EECC_TARIFF"))
  }
}
