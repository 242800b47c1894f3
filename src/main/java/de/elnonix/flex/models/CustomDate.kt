/*
 * Wraps a LocalDate in a comparable, serializable value. The constructor is private, so instances
 * come only from the companion's factories or from methods that return new instances. Dates are
 * built by parsing a yyyy-MM-dd string, from year, month and day, or from today's date.
 * toStartOfDay hands over to CustomDateTime and uses its UTC zone.
 */
package de.elnonix.flex.models

import de.elnonix.flex.serializers.CustomDateSerializer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable(with = CustomDateSerializer::class)
data class CustomDate private constructor(
    private val date: LocalDate,
) : Comparable<CustomDate> {

    override fun compareTo(other: CustomDate): Int {
        return date.compareTo(other.date)
    }

    val year: Int
        get() = date.year

    val monthValue: Int
        get() = date.monthValue

    val dayOfMonth: Int
        get() = date.dayOfMonth

    fun toLocalizedString(): String {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        return date.format(formatter)
    }

    fun toIsoString(): String {
        return date.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * LocalDate clamps to a valid day, so 2024-02-29 becomes 2006-02-28.
     */
    fun minusEighteenYears(): CustomDate {
        return CustomDate(date.minusYears(18))
    }

    fun nextDay(): CustomDate {
        return CustomDate(date.plusDays(1))
    }

    /**
     * Midnight is taken in UTC, not the system zone, so 2024-05-01 gives 2024-05-01T00:00Z.
     */
    fun toStartOfDay(): CustomDateTime {
        return CustomDateTime(date.atStartOfDay(CustomDateTime.zone))
    }

    companion object {
        /**
         * Throws DateTimeParseException when the string does not match the pattern.
         */
        fun parse(value: String): CustomDate {
            return CustomDate(
                LocalDate.parse(
                    value,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.GERMANY),
                ),
            )
        }

        fun of(
            year: Int,
            month: Int,
            dayOfMonth: Int,
        ) = CustomDate(LocalDate.of(year, month, dayOfMonth))

        /**
         * Uses the system default zone, unlike CustomDateTime.now, which uses UTC.
         */
        fun today(): CustomDate {
            return CustomDate(LocalDate.now())
        }

        // The 6th of the current month if still ahead, otherwise the 6th of the next month
        fun nextBillingDate(): CustomDate {
            val today = today().date
            val day = 6
            var nextDate = today.withDayOfMonth(day)
            // On the 6th itself the date is not after today. So on May 6 the result is June 6,
            // while on May 3 it is May 6.
            if (!nextDate.isAfter(today)) {
                nextDate = today.plusMonths(1).withDayOfMonth(day)
            }
            return CustomDate(nextDate)
        }
    }
}
