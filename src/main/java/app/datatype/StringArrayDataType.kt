/*
 * Applies one string test to every element of a list under ALL_OF or ANY_OF, delegating each test
 * to StringDataType. ALL_OF stops at the first element that fails and ANY_OF at the first that
 * passes. When the loop ends, ALL_OF yields true and ANY_OF false, so an empty list matches only
 * under ALL_OF. The expected string is passed through unchanged and checked against each element's
 * normalized value, so callers must supply it in the same normalized form.
 */
package app.datatype

import filter.ArrayFilterType

class StringArrayDataType(
    val values: List<StringDataType>
) {
    fun matchesEndsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        for (stringValue in values) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!stringValue.endsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (stringValue.endsWith(expectedValues)) return true
                }
            }
        }
        // Reached only when ALL_OF saw no failing element or ANY_OF saw no passing one.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesStartsWith(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        for (stringValue in values) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!stringValue.startsWith(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (stringValue.startsWith(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * isEqualTo compares whole normalized strings, so a partial match never counts here.
     */
    fun matchesEquals(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        for (stringValue in values) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!stringValue.isEqualTo(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (stringValue.isEqualTo(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesContains(expectedValues: String, arrayFilterType: ArrayFilterType): Boolean {
        for (stringValue in values) {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> {
                    if (!stringValue.contains(expectedValues)) return false
                }

                ArrayFilterType.ANY_OF -> {
                    if (stringValue.contains(expectedValues)) return true
                }
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
