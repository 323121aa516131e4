package ui

import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails

/**
 * The arena login UGTDetails runs before its action button's join when no token is stored. On
 * success the token is stored and the button's action runs again, now joining with it; a failure
 * is only logged.
 */
class ActionLoginCallback(private val details: UGTDetails) : (Boolean?, String) -> Unit {
    override fun invoke(success: Boolean?, token: String) {
        if (success == true) {
            MiniAppManager.utils.putDataToSP(
                details, MiniAppManager.utils.getArenaTokenKey(), token, MiniAppManager.PrefType.STRING
            )
            UGTDetails.getViewBinding(details).actionButton.performClick()
        } else {
            MiniAppManager.utils.logMessage(0, UGTDetails.getTag(details), "arena login failed before join")
        }
    }
}
