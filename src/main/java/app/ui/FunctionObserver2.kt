/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to it. Equality and
 * hash code follow the wrapped function, so two adapters around the same function instance compare
 * equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(val function: (Any?) -> Any?) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only another
        // FunctionObserver2.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
