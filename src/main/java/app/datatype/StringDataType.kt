/*
 * Holds a string with its case-sensitivity flag and runs suffix, prefix, equality and substring
 * tests on the value as CaseNormalizer returns it.
 */
package app.datatype

import text.CaseNormalizer

class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean
) {
    /**
     * Recomputed on every access; the expected argument of each test is not normalized.
     */
    val normalizedValue: String
        get() = CaseNormalizer.normalize(value, isCaseSensitive)

    fun endsWith(expected: String): Boolean {
        return normalizedValue.endsWith(expected)
    }

    fun startsWith(expected: String): Boolean {
        return normalizedValue.startsWith(expected)
    }

    fun isEqualTo(expected: String): Boolean {
        return normalizedValue == expected
    }

    fun contains(expected: String): Boolean {
        return normalizedValue.contains(expected)
    }

    /**
     * Equality and the hash use the raw value and the flag, so two instances can differ even when
     * their normalized values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringDataType) return false

        if (value != other.value) return false
        return isCaseSensitive == other.isCaseSensitive
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + isCaseSensitive.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringDataType(value=$value, isCaseSensitive=$isCaseSensitive)"
    }
}
