/*
 * Observer wrapper that forwards each LiveData value to a function. It is equal to any Observer
 * that is also a FunctionAdapter holding an equal function, and its hash matches that function's.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class LiveDataObserverWrapper(
    val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<Unit> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    public override fun hashCode(): Int = function.hashCode()
}
