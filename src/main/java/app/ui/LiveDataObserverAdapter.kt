/*
 * Adapts a ViewAllResponseHandler to a LiveData Observer, casting each emitted value to a Retrofit
 * Response before passing it on.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    val function: ViewAllResponseHandler
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST") function.invoke(value as retrofit2.Response<Any?>?)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters that wrap the same handler compare equal, and hashCode follows the handler,
        // so lookups by observer treat them as one.
        val isEquals = (other != null) && (other is Observer<*>) && (other is FunctionAdapter)

        return if (isEquals)
            function == (other as FunctionAdapter).functionDelegate
        else
            false
    }

    override fun hashCode(): Int = function.hashCode()
}
