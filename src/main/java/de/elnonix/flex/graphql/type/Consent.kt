/*
 * Maps the schema enum Consent to constants whose rawValue equals their name. The EnumType
 * descriptor lists NONE and FULL but not UNKNOWN__.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Consent(val rawValue: String) {
    NONE("NONE"),

    FULL("FULL"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "Consent",
            values = listOf("NONE",
                "FULL")
        )
    }
}
