package app.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(function: TournamentDetailsHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * TournamentDetailsHandler takes a Response; the observed values are handed to it as they come.
     */
    @Suppress("UNCHECKED_CAST") private val function: (Any?) -> Unit = function as (Any?) -> Unit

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
                return function == other.getFunctionDelegate()

        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
