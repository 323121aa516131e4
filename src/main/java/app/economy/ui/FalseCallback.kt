/*
 * Adapts an Int callback to report false, ignoring the Int.
 */
package app.economy.ui

class FalseCallback(private val onResult: (Boolean) -> Unit): (Int) -> Unit {
    override fun invoke(p1: Int) {
        onResult(false)
    }
}
