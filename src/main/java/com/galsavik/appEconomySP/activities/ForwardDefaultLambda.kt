/*
 * Ignores the Int it receives and passes AppUtils.log to the wrapped callback.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils

class ForwardDefaultLambda(private val onResult: (String) -> Unit) : (Int) -> Unit {

    override fun invoke(item: Int) {
        onResult.invoke(AppUtils.log)
    }
}
