/*
 * A Runnable that sets AppUtils.tapCounter back to zero when it runs.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils

object ResetCounterTask : Runnable {

    override fun run() {
        AppUtils.tapCounter = 0
    }
}
