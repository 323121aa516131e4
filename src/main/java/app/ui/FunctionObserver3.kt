/*
 * Adapts a lambda on a nullable String into a LiveData Observer.
 */
package app.ui

import androidx.lifecycle.Observer

class FunctionObserver3(private val function: (String?) -> Unit) : Observer<String?> {
    override fun onChanged(value: String?) {
        function(value)
    }
}
