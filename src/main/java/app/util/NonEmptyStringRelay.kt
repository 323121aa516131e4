/*
 * Wraps a string callback so that empty strings are dropped and any other string is passed on
 * unchanged.
 */
package app.util

class NonEmptyStringRelay(private val callback: (String) -> Unit) : (String) -> Unit {
    fun forwardIfNotEmpty(value: String) { if (value.length > 0) { callback.invoke(value) } }
    override fun invoke(value: String) = forwardIfNotEmpty(value)
}
