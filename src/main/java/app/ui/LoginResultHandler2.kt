/*
 * Reacts to a login attempt on WinnersFragment. On success it stores the token and reloads the
 * fragment's data. Otherwise it writes an empty string under the same token key and shows an error
 * toast.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.util.MiniAppManager
import kotlin.jvm.internal.Lambda

/**
 * Handles a login result: stores the token and reloads, or clears the stored value and shows an error.
 */
class LoginResultHandler2(
    val owner: WinnersFragment,
    val context: Context
) : Lambda<Unit>(2), Function2<Boolean?, String, Unit> {

    override fun invoke(success: Boolean?, token: String) {
        // Only an explicit true counts as success; null is handled as failure.
        if (success == true) {
            val childContext = owner.context
            // The token is stored only while the fragment still has a context, but loadData is
            // called either way.
            if (childContext != null) {
                val utilsUserToken = MiniAppManager.utils
                utilsUserToken.putDataToSP(
                    childContext,
                    utilsUserToken.arenaTokenKey,
                    token,
                    MiniAppManager.PrefType.STRING
                )
            }
            owner.loadData()
        } else {
            try {
                val utilsUserToken = MiniAppManager.utils
                // Uses the context given to the constructor, not the fragment's, so the write does
                // not depend on the fragment being attached.
                utilsUserToken.putDataToSP(
                    context,
                    utilsUserToken.arenaTokenKey,
                    "",
                    MiniAppManager.PrefType.STRING
                )
                utilsUserToken.putDataToSP(
                    context,
                    utilsUserToken.arenaTokenKey,
                    "",
                    MiniAppManager.PrefType.STRING
                )
                Toast.makeText(owner.context, "Something went wrong! Please try later!", Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                // Any exception from the writes or the toast is logged under the fragment's class
                // name instead of being thrown.
                MiniAppManager.utils.logMessage(
                    0,
                    owner.javaClass.simpleName,
                    "Exception loginOrGetData: " + e.message
                )
            }
        }
    }
}
