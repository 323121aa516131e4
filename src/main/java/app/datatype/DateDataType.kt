/*
 * Turns a string into a calendar date, either as a day offset from a captured instant or as a
 * parsed instant, and compares that date with other date-times. Every comparison looks only at the
 * date part, so the time of day never affects a result. The date is recomputed in the system
 * default time zone on each access.
 */
package app.datatype

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.minus
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus
import filter.ValueType

class DateDataType(
    private val value: String,
    private val type: ValueType,
    private val currentTime: Instant = Clock.System.now()
) {
    // PAST and FUTURE read value as an offset from currentTime, ABSOLUTE parses it directly
    val range: LocalDateTime
        get() = when (type) {
            ValueType.PAST -> {
                // Day arithmetic in the system zone counts calendar days; a value that is not an
                // integer makes Integer.parseInt throw NumberFormatException.
                val unit = DateTimeUnit.DAY
                (
                    currentTime.minus(Integer.parseInt(value), unit, TimeZone.currentSystemDefault())
                ).toLocalDateTime(TimeZone.currentSystemDefault())
            }

            ValueType.FUTURE -> {
                val unit = DateTimeUnit.DAY
                (
                    currentTime.plus(
                        Integer.parseInt(value),
                        unit,
                        TimeZone.currentSystemDefault()
                    )
                ).toLocalDateTime(TimeZone.currentSystemDefault())
            }

            ValueType.ABSOLUTE, ValueType.STRING -> (
                Instant.parse(value)
            ).toLocalDateTime(TimeZone.currentSystemDefault())
        }

    fun isAfter(lowerRange: LocalDateTime): Boolean {
        return range.date.compareTo(lowerRange.date) > 0
    }

    fun isBefore(upperRange: LocalDateTime): Boolean {
        return range.date.compareTo(upperRange.date) < 0
    }

    // Inclusive of the lower bound only
    fun isBetween(lowerRange: LocalDateTime, upperRange: LocalDateTime): Boolean {
        // && binds tighter than ||: with bounds 1 and 5 March, dates 1 and 3 March match but 5
        // March does not.
        return isEqualTo(lowerRange) || isAfter(lowerRange) && isBefore(upperRange)
    }

    fun isEqualTo(expected: LocalDateTime): Boolean {
        return range.date == expected.date
    }
}
