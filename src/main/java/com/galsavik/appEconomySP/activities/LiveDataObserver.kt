package com.galsavik.appEconomySP.activities

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to function. */
internal class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
