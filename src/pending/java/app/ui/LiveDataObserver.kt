package app.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(function: TournamentDetailsHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * Assignment requires TournamentDetailsHandler to be a (Any?) -> Unit.
     */
    private val function: (Any?) -> Unit = function

    override fun onChanged(t: Any?) {
        // pass the data to the lambda function received in the constuctor
        function(t)
    }

    /**
     * Two wrappers around the same handler compare equal. hashCode follows the handler so that
     * equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other==null) return false
        if(other is Observer<*>){
            if(other is FunctionAdapter)
                return function == other.functionDelegate

        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
