/*
 * Passes a value on to forward only when it is non-empty.
 */
package app.util

internal class StringForwardAction(private val forward: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.isNotEmpty()) forward(value)
    }
}
