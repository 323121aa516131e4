/*
 * LiveData Observer that forwards every value to the handler's handle method.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: TransactionHistoryHandler) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.handle(t)
    }

    override fun getFunctionDelegate(): Function<*> = function::handle

    /**
     * Equality compares function delegates, so two observers wrapping the same handler match, as
     * removeObserver needs.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
