/*
 * Discards the received index and calls the wrapped callback with AppUtils.iconKey, so every
 * invocation reports the same key.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils

class InvokeWithKeyLambda(private val onKey: (String) -> Unit) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onKey.invoke(AppUtils.iconKey)
    }
}
