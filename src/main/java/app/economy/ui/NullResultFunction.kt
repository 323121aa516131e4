/*
 * A shared function that ignores its argument and returns null.
 */
package app.economy.ui

class NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? = null

    companion object {
        val INSTANCE = NullResultFunction()
    }
}
