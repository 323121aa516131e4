/*
 * Acts on the result of a token request made before joining a tournament. On success it stores the
 * access string under arenaTokenKey and then asks the view holder to send the join request;
 * otherwise it shows a toast.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.util.MiniAppManager
import org.json.JSONArray

class JoinTournamentCallback(
    val position: Int,
    val context: Context,
    val handler: TournamentViewHolder2,
    val listener: TournamentsItem,
    val items: JSONArray
) : (Boolean?, String) -> Unit {

    override fun invoke(success: Boolean?, access: String) {
        // A null result counts as failure, the same as false.
        if (success == true) {
            MiniAppManager.utils.putDataToSP(context, MiniAppManager.utils.arenaTokenKey, access, MiniAppManager.PrefType.STRING)
            handler.sendJoinRequest(context, listener, items, position)
        } else {
            Toast.makeText(context, "Tournament couldn't be join right now. Please try later", Toast.LENGTH_SHORT).show()
        }
    }
}
