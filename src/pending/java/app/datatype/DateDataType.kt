package app.datatype

import bt.a_2
import bt.d_2
import bt.h_2
import bt.i_2
import bt.l_2
import bt.p_2
import bt.q_2
import filter.ValueType

/**
 * currentTime is fixed when the object is built, so PAST and FUTURE offsets never move with later
 * clock changes.
 */
class DateDataType(
    private val value: String,
    private val type: ValueType,
    private val currentTime: h_2 = a_2.a.a()
) {
    // PAST and FUTURE read value as an offset from currentTime, ABSOLUTE parses it directly
    val range: l_2
        get() = when (type) {
            // Integer.parseInt throws NumberFormatException when value is not a whole number.
            ValueType.PAST -> {
                val unit = d_2.a()
                q_2.a(
                    i_2.b(currentTime, Integer.parseInt(value), unit, p_2.a()), p_2.a()
                )
            }

            ValueType.FUTURE -> {
                val unit = d_2.a()
                q_2.a(
                    i_2.c(
                        currentTime,
                        Integer.parseInt(value),
                        unit,
                        p_2.a()
                    ), p_2.a()
                )
            }

            ValueType.ABSOLUTE -> q_2.a(
                h_2.g(value), p_2.a()
            )
        }

    fun isAfter(lowerRange: l_2): Boolean {
        return range.b().compareTo(lowerRange.b()) > 0
    }

    fun isBefore(upperRange: l_2): Boolean {
        return range.b().compareTo(upperRange.b()) < 0
    }

    // Inclusive of the lower bound only
    fun isBetween(lowerRange: l_2, upperRange: l_2): Boolean {
        // && binds tighter than ||, so this reads as equal-to-lower OR (after lower AND before
        // upper). The upper bound is exclusive.
        return isEqualTo(lowerRange) || isAfter(lowerRange) && isBefore(upperRange)
    }

    fun isEqualTo(expected: l_2): Boolean {
        return range.b() == expected.b()
    }
}
