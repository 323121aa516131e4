/*
 * Wraps a click callback as a Function0 that calls it unchanged.
 */
package app.economy.ui

class ForwardingAction(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
