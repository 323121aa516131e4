/*
 * Adapts a one-argument function into a LiveData observer that passes each emitted value to it as
 * a nullable retrofit Response.
 */
package app.ui

import androidx.lifecycle.Observer
import retrofit2.Response
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver10(
    function: TournamentListCallback2,
) : Observer<Any?>,
    FunctionAdapter {
    private val callback: Function1<Response<Any>?, Unit> = function

    override fun getFunctionDelegate(): Function<*> =
        callback

    override fun onChanged(value: Any?) {
        callback.invoke(value as Response<Any>?)
    }

    /**
     * Equality and hash go by the wrapped function, so two observers around the same callback
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
