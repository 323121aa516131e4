/*
 * Adapts a LeaderboardResponseHandler into a LiveData Observer by casting each emitted value to a
 * Retrofit Response and passing it on.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver2(private val function: LeaderboardResponseHandler) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t as retrofit2.Response<*>?)
    }

    /**
     * Two wrappers are equal when they hold the same function, and hashCode matches that rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
