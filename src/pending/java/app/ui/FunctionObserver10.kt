package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver10(
    function: TournamentListCallback2,
) : Observer<Any?>,
    FunctionAdapter {
    private val callback: Function1<Any?, Unit> = function

    override val functionDelegate: Function<*>
        get() = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same callback
     * compare as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
