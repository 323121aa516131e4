/*
 * Adapts a GameDetailsResultHandler into a LiveData Observer, casting each emitted value to
 * GameDetailsResponse? before calling the handler. Equality and hash code come from the wrapped
 * function, so two adapters around the same handler count as the same observer.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver14 : Observer<Any?>, FunctionAdapter {
    private val function: (GameDetailsResponse?) -> Unit

    constructor(function: GameDetailsResultHandler) {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value as GameDetailsResponse?)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
