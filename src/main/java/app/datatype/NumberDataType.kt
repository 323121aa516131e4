/*
 * Wraps one double and compares it strictly, or by exact equality, against given numbers.
 */
package app.datatype

class NumberDataType(val value: Double) {
    fun isEqualTo(expected: Double): Boolean {
        return value == expected
    }

    fun isGreaterThan(expected: Double): Boolean {
        return value > expected
    }

    // Inclusive of the lower bound only
    fun isBetween(lower: Double, upper: Double): Boolean {
        // With bounds 1.0 and 5.0, the values 1.0 and 3.0 match but 5.0 does not.
        return isGreaterThan(lower) && isLessThan(upper) || isEqualTo(lower)
    }

    fun isLessThan(expected: Double): Boolean {
        return value < expected
    }
}
