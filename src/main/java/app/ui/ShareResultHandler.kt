/*
 * Handles the arena token result. On success the token is stored as a string preference before the
 * fragment reloads home data; null or false shows the failure UI.
 */
package app.ui

import android.content.Context
import app.util.MiniAppManager

class ShareResultHandler(
    private val context: Context,
    private val callback: ArenaHomeFragment
) : (Boolean?, String) -> Unit {
    override fun invoke(isSuccess: Boolean?, token: String) {
        if (isSuccess == true) {
            MiniAppManager.saveDataToSP(context, MiniAppManager.arenaTokenKey, token, MiniAppManager.PrefType.STRING)
            callback.loadArenaHomeData()
        } else {
            callback.showFailedUi()
        }
    }
}
