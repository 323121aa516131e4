/*
 * Wraps a function as a lifecycle Observer. Equality compares the wrapped function through
 * FunctionAdapter, and the hash code follows the same function.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver15(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function(t)

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter 
        && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
