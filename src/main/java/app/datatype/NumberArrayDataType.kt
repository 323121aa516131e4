/*
 * Applies one numeric comparison to every element of a list under ALL_OF or ANY_OF. Each matcher
 * walks the list in order and stops early: ALL_OF at the first element that fails, ANY_OF at the
 * first that passes. If the loop finishes, ALL_OF returns true and ANY_OF false, so an empty list
 * matches under ALL_OF and never under ANY_OF.
 */
package app.datatype

import filter.ArrayFilterType

class NumberArrayDataType(val value: List<NumberDataType>) {
    /** The same list, under the name the evaluators iterate it by. */
    val elements: List<NumberDataType>
        get() = value

    /**
     * The parameter value shadows the list property, hence this.value in the loop.
     */
    fun matchesEqualTo(value: Double, arrayFilterType: ArrayFilterType): Boolean {
        for (element in this.value) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!element.isEqualTo(value)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (element.isEqualTo(value)) return true
                }
            }
        }
        // Reached only without an early exit: for [1.0, 2.0] and 1.0, ALL_OF already returned
        // false at 2.0 and ANY_OF returned true at 1.0.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesGreaterThan(value: Double, arrayFilterType: ArrayFilterType): Boolean {
        for (element in this.value) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!element.isGreaterThan(value)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (element.isGreaterThan(value)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesBetween(
        lower: Double, upper: Double, arrayFilterType: ArrayFilterType
    ): Boolean {
        // No parameter is named value here, so value is the list itself.
        for (element in value) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!element.isBetween(lower, upper)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (element.isBetween(lower, upper)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesLessThan(value: Double, arrayFilterType: ArrayFilterType): Boolean {
        for (element in this.value) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!element.isLessThan(value)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (element.isLessThan(value)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
