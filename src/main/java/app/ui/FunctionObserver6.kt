/*
 * Wraps a leaderboard handler as a LiveData observer that casts each emitted value to
 * LeaderBoardResponse; equality and hash follow the wrapped function, so wrappers of one handler
 * compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver6(function: LeaderBoardResultHandler) :
    Observer<Any?>, FunctionAdapter {
    private val function: (LeaderBoardResponse?) -> Unit = function

    override fun onChanged(value: Any?) {
        function.invoke(value as LeaderBoardResponse?)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
