/*
 * Wraps a ZonedDateTime in a comparable, serializable value. Stored times may carry any zone.
 * Calendar fields, display strings, epoch millis and minusOneHour first convert to the system
 * default zone through toSystemZone. toIsoString keeps the stored offset instead. now creates
 * times in UTC, the same zone CustomDate uses for the start of a day.
 */
package de.elnonix.flex.models

import de.elnonix.flex.serializers.CustomDateTimeSerializer
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.serialization.Serializable

@Serializable(with = CustomDateTimeSerializer::class)
data class CustomDateTime(
    private val dateTime: ZonedDateTime,
) : Comparable<CustomDateTime> {

    /**
     * Orders by instant first, then by local time and zone, so equal instants in different zones
     * do not compare as 0.
     */
    override fun compareTo(other: CustomDateTime): Int {
        return dateTime.compareTo(other.dateTime)
    }

    fun toEpochMillis(): Long = toSystemZone().toInstant().toEpochMilli()

    val isAfterNow: Boolean get() = compareTo(now()) > 0

    /**
     * The day is read in the system zone, so 2024-05-01T23:30Z becomes May 2 in a UTC+2 zone.
     */
    fun toCustomDate(): CustomDate {
        return CustomDate.of(year, monthValue, dayOfMonth)
    }

    val year: Int
        get() = toSystemZone().year

    val monthValue: Int
        get() = toSystemZone().monthValue

    val dayOfMonth: Int
        get() = toSystemZone().dayOfMonth

    fun toLocalizedDate(): String {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        return format(formatter)
    }

    /**
     * If formatting throws DateTimeParseException, falls back to the ISO toString of the
     * system-zone time.
     */
    private fun format(formatter: DateTimeFormatter) =
        try {
            toSystemZone().format(formatter)
        } catch (e: DateTimeParseException) {
            toSystemZone().toString()
        }

    fun toLocalizedDateTime(): String {
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM)
        return format(formatter)
    }

    fun toLocalizedTime(): String {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        return format(formatter)
    }

    fun toIsoString(): String {
        // Keeps the offset, so parse can read the string back.
        return dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    fun minusOneHour(): CustomDateTime {
        return CustomDateTime(toSystemZone().minusHours(1))
    }

    private fun toSystemZone(): ZonedDateTime {
        return dateTime.withZoneSameInstant(
            ZoneId.systemDefault(),
        )
    }

    companion object {
        val zone: ZoneId = ZoneId.of("UTC")

        /**
         * The result is positive when another is later, and partial seconds are dropped.
         */
        fun secondsBetween(
            time: CustomDateTime,
            another: CustomDateTime,
        ): Long {
            return ChronoUnit.SECONDS.between(time.dateTime, another.dateTime)
        }

        /**
         * Strings without an offset or zone fail to parse, because ZonedDateTime needs one.
         */
        fun parse(value: String): CustomDateTime {
            return CustomDateTime(
                ZonedDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME),
            )
        }

        fun now(): CustomDateTime {
            return CustomDateTime(ZonedDateTime.now(zone))
        }
    }
}
