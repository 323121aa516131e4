package app.ui

import android.content.Context
import android.widget.Toast
import app.util.MiniAppManager

/**
 * Handles the login result: stores the token and retries loading, or closes the screen.
 */
class LoginCallback(
    val context: Context,
    val fragment: PostScoreDialog
) : Function2<Boolean?, String, Unit> {
    override fun invoke(success: Boolean?, jvToken: String) {
        // A null success is handled the same as false.
        if (success == true) {
            // The token is stored before the retry is triggered.
            MiniAppManager.utils.putDataToSP(context,
                MiniAppManager.utils.getArenaTokenKey(), jvToken,
                MiniAppManager.PrefType.STRING)

            // Login successful, retry loading
            fragment.retryLoad()
        } else {
            // Login failed: show a toast and close the activity
            try {
                Toast.makeText(fragment.context, "Couldn't load tournament", Toast.LENGTH_SHORT).show()
                // activity is null when the fragment is detached, and then nothing is finished.
                fragment.activity?.finish()
            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    fragment.javaClass.simpleName, "Exception loginOrGetData: " + e.message
                )
            }
        }
    }
}
