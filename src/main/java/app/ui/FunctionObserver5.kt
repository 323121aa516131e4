/*
 * Adapts a plain function into a lifecycle Observer, passing each changed value straight to it.
 */
package app.ui

import androidx.lifecycle.Observer

class FunctionObserver5(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
