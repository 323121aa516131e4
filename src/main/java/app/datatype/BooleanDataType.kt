/*
 * Holds a fixed flag; matches reports whether a given boolean equals it.
 */
package app.datatype

class BooleanDataType(private val flag: Boolean) {
    fun matches(value: Boolean): Boolean {
        return flag == value
    }
}
