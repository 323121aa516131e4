/*
 * Adapts a DataResponseHandler into a LiveData Observer and casts each value to a nullable
 * Retrofit Response. Equality and hash follow the wrapped handler, so wrappers around the same
 * handler match.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(private val callback: DataResponseHandler) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value as retrofit2.Response<*>?)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = callback.hashCode()
}
