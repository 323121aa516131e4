/*
 * Forwards each Boolean to the wrapped callback unchanged, as a named function class.
 */
package app.economy.ui

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback
            .invoke(value)
    }
}
