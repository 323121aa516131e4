/*
 * Forwards each received string unchanged to the wrapped callback.
 */
package com.galsavik.appEconomySP.activities

class ForwardStringLambda(private val onResult: (String) -> Unit) : (String) -> Unit {

    override fun invoke(value: String) {
        onResult.invoke(value)
    }
}
