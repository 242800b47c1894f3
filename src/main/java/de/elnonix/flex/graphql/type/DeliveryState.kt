/*
 * Mirrors the GraphQL enum DeliveryState as Kotlin constants, and each rawValue equals its
 * constant name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class DeliveryState(val rawValue: String) {
  CANCELLED("CANCELLED"),
  PREPARING("PREPARING"),
  SENT("SENT"),
  DELIVERY_COMPLETED("DELIVERY_COMPLETED"),
  FAILED("FAILED"),
  RETURNED("RETURNED"),
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN is a schema value named in the EnumType, but UNKNOWN__ exists only on the Kotlin side.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeliveryState", listOf(
    "CANCELLED",
    "PREPARING",
    "SENT",
    "DELIVERY_COMPLETED",
    "FAILED",
    "RETURNED",
    "UNKNOWN"))
  }
}
