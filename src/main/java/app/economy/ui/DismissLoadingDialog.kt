/*
 * Finishes the context only when it is an Activity; any other context is ignored, and thrown
 * exceptions are logged.
 */
package app.economy.ui

import android.app.Activity
import android.content.Context
import session.SessionStore

class DismissLoadingDialog(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        try {
            (context as? Activity)?.finish()
        } catch (e: Exception) {
            SessionStore.log(1, "LoadingDialog", e.message.toString())
        }
    }
}
