/*
 * Result callback for a join attempt on one tournament story item. On success it saves the
 * returned token under the arena token key in shared preferences. It then has the story adapter
 * track the click with the holder's tracker, the tournament, the participant array and the
 * position. A false or null result shows a toast instead.
 */
package app.ui

import android.widget.Toast
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager
import org.json.JSONArray

internal class JoinTournamentCallback4(
    private val context: TournamentStoryAdapter,
    private val tournament: TournamentViewHolder4,
    private val callback: Tournament,
    private val participants: JSONArray,
    private val position: Int
) :
    Lambda<Unit>(2), Function2<Boolean?, String, Unit> {
    override fun invoke(isSuccess: Boolean?, token: String) {
        // A null result is handled the same as failure.
        if(isSuccess == true) {
            MiniAppManager.utils.also {
                it.putDataToSP(
                    context.context,
                    it.getArenaTokenKey(),
                    token,
                    MiniAppManager.PrefType.STRING
                )
            }
            TournamentStoryAdapter.trackItemClick(
                context,
                tournament.tracker,
                callback,
                participants,
                position
            )
        } else {
            Toast.makeText(
                context.context,
                "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
