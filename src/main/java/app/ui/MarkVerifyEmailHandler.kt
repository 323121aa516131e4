/*
 * Callback for a verify-email event message. It logs the text at info level under the billing
 * screen's tag, then shows it in a long snackbar on that screen's root view.
 */
package app.ui

import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class MarkVerifyEmailHandler(
    private val billingInfo: BillingInfo,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        showMessage(it)
    }

    fun showMessage(message: String) {
        MiniAppManager.utils.logMessage(
            Log.INFO,
            billingInfo.TAG,
            "AppEconomySP notifyEvent markVerifyEmail $message",
        )
        Snackbar.make(billingInfo.window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }
}
