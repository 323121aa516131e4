/*
 * Forwards each LiveData value, null included, to the wrapped lambda.
 */
package app.ui

import androidx.lifecycle.Observer

internal class ArenaDataObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

}
