package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function, whatever the value type it expects, to a LiveData Observer.
 */
class LiveDataFunctionWrapper(
    function: (Nothing?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST") val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Matches equals, so a new wrapper around the same function finds and removes an earlier
     * registered one.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
