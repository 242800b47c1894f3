/*
 * Maps the OtherContractType GraphQL enum to Kotlin constants, each carrying its raw schema
 * string.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class OtherContractType(val rawValue: String) {

  Prepaid("Prepaid"),

  Postpaid("Postpaid"),

  /** Auto generated constant for unknown enum values */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only Prepaid and Postpaid, so UNKNOWN__ stays out.
     */
    val type = EnumType("OtherContractType", listOf(OtherContractType.Prepaid.rawValue, OtherContractType.Postpaid.rawValue))
  }
}
