/*
 * Handles a login result before score submission. Success saves the token under arenaTokenKey and
 * submits the score; any other result shows a toast and closes the fragment.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.util.MiniAppUtils
import kotlin.jvm.internal.Lambda

class ScoreResultHandler(
    private val context: Context,
    private val fragment: ChallengeScoreFragment
) : Lambda<Unit>(2), Function2<Boolean?, String, Unit> {
    override fun invoke(success: Boolean?, token: String) = handleResult(success, token)
    fun handleResult(success: Boolean?, token: String) {
        if (success == true) {
            MiniAppUtils.putDataToSP(context, MiniAppUtils.arenaTokenKey, token, MiniAppUtils.PrefType.STRING)
            fragment.submitScore()
        } else {
            // An exception from the toast or from closing is logged instead of reaching the
            // caller.
            try {
                Toast.makeText(fragment.context, "Couldn't get score. Try later!!", Toast.LENGTH_SHORT).show()
                fragment.closeFragment()
            } catch (e: Exception) {
                MiniAppUtils.logMessage(0, fragment.javaClass.simpleName, "Exception loginOrGetData: ${e.message}")
            }
        }
    }
}
