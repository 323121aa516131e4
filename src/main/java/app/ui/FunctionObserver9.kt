/*
 * Wraps a CategoryLoadedHandler as a LiveData observer, casting each emitted value to SliderItem?
 * before calling it; a value of any other type throws ClassCastException.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver9(private val function: CategoryLoadedHandler) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value as SliderItem?) }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped handler, so two wrappers around one handler match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int { return function.hashCode() }
}
