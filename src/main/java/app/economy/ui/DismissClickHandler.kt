/*
 * Adapts a no-argument dismiss callback to an Int handler, discarding the Int.
 */
package app.economy.ui

class DismissClickHandler(
    private val onDismiss: () -> Unit
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        onDismiss()
    }
}
