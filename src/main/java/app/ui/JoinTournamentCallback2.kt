/*
 * Handles the result of a join attempt: on true it saves the token string under the arena token
 * key and joins directly, otherwise it shows a toast.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager

class JoinTournamentCallback2(
    val activity: TournamentCardAdapter,
    val item: ArenaItem,
    val position: Int,
    val refreshOnJoin: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val success = p1 as Boolean?
        val token = p2 as String
        // Null and false both fall through to the toast.
        if (success == true) {
            MiniAppManager.utils.putDataToSP(
                activity.context,
                MiniAppManager.utils.getArenaTokenKey(),
                token,
                MiniAppManager.PrefType.STRING
            )
            activity.joinDirect(item, position, refreshOnJoin)
            return
        }
        Toast.makeText(activity.context, "Tournament couldn't be join right now. Please try later", Toast.LENGTH_SHORT).show()
    }
}
