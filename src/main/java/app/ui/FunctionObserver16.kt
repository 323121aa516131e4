/*
 * LiveData observer that forwards every changed value to the wrapped function.
 */
package app.ui

import androidx.lifecycle.Observer

internal class FunctionObserver16(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        function(obj)
    }
}
