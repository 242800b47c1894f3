package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Salutation(val rawValue: String) {
  HERR("HERR"),

  FRAU("FRAU"),

  /** Auto generated constant for unknown enum values */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These literals must stay in step with the HERR and FRAU rawValues, and UNKNOWN__ is
     * excluded.
     */
    val type = EnumType("Salutation", listOf("HERR", "FRAU"))
  }
}
