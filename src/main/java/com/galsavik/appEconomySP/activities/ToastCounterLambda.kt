/*
 * Counts calls in AppUtils.state and shows a long toast with the build info when a call finds the
 * count at 5. Every other call posts ResetCounterTask to the main looper with a 2000 ms delay.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.utils.AppUtils

class ToastCounterLambda(private val context: Context) : () -> Unit {

    // Shows the build info once the counter reaches five
    fun countAndToast() {
        if (AppUtils.state == 5) {
            Toast.makeText(context, "AppEconomy: " + AppUtils.getBuildInfo(), Toast.LENGTH_LONG).show()
            // The count is set to 0 here and raised to 1 just below. Calls then find it at 1, 2, 3
            // and 4, so the fifth call after a toast shows the next one.
            AppUtils.state = 0
        } else {
            Handler(Looper.getMainLooper()).postDelayed(ResetCounterTask, 2000)
        }
        AppUtils.state = AppUtils.state + 1
    }

    override fun invoke() {
        countAndToast()
    }
}
