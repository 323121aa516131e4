/*
 * Acts as a String callback whose invoke delegates to showMessage, so logging and the snackbar run
 * the same way either way it is called.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.Profile
import app.util.MiniAppManager

/** Logs a profile update message and shows it in a snackbar. */
class ProfileSnackbarCallback(private val profile: Profile) : (String) -> Unit {
    override fun invoke(message: String) {
        showMessage(message)
    }

    fun showMessage(message: String) {
        // logTag is force-unwrapped, so a null tag throws before any snackbar appears.
        MiniAppManager.logMessage(
            4,
            profile.logTag!!,
            "AppEconomySP notifyEvent markUserProfileUpdate " + message
        )
        Snackbar.make(profile.getWindow().decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }
}
