/*
 * Adapts a function on a nullable TournamentsListResponse into a LiveData Observer.
 */
package app.ui

import androidx.lifecycle.Observer

class LambdaObserver(private val function: Function1<TournamentsListResponse?, Unit>) : Observer<TournamentsListResponse?> {
    override fun onChanged(value: TournamentsListResponse?) {
        function.invoke(value)
    }
}
