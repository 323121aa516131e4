/*
 * Adapts a SearchHandler into a LiveData Observer that passes each emitted value to the handler,
 * and treats any observer adapter that wraps the same function as equal, so removing or re-adding
 * observers matches by handler rather than by wrapper.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver17(
    function: SearchHandler
): Observer<Any?>, FunctionAdapter {
    @JvmField
    val function: (Any?) -> Unit = function

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
