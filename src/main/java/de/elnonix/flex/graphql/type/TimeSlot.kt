/*
 * Maps the TimeSlot GraphQL enum to Kotlin constants, each holding its raw schema string.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class TimeSlot(val rawValue: String) {

  AFTERNOON("AFTERNOON"),

  FORENOON("FORENOON"),

  WHENEVER("WHENEVER"),

  /** Auto generated constant for unknown enum values */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists the three real slots in declaration order, so UNKNOWN__ stays
     * out.
     */
    val type = EnumType("TimeSlot", listOf(TimeSlot.AFTERNOON.rawValue,
          TimeSlot.FORENOON.rawValue, TimeSlot.WHENEVER.rawValue))
  }
}
