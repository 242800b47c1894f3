/*
 * Maps the schema enum AppointmentTimeSlot to Kotlin constants whose rawValue equals their name.
 * The companion EnumType lists only the three schema values and leaves out UNKNOWN__.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AppointmentTimeSlot(val rawValue: String) {
    AFTERNOON("AFTERNOON"),

    FORENOON("FORENOON"),

    WHENEVER("WHENEVER"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "AppointmentTimeSlot",
            values = listOf("AFTERNOON",
                "FORENOON",
                "WHENEVER")
        )
    }
}
