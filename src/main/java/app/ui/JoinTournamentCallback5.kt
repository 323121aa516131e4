/*
 * Handles the server reply to a join-tournament request, using details held by
 * JoinTournamentBottomSheet. A 200 response records the enrolment through the optional AppTracker
 * and opens the game-play arena with the sheet's tournament and game details. It also deducts any
 * crown cost from the stored currency. A network failure and any other status show the same toast.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.util.MiniAppManager
import app.util.Navigator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinTournamentCallback5(
    private val listener: AppTracker?,
    private val joinData: JoinTournamentBottomSheet,
    private val context: Context
) : Callback<Any> {
    
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Toast.makeText(
            context, "Tournament couldn't be joined. Please try later.", Toast.LENGTH_SHORT
        ).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Only exactly 200 counts as success; other 2xx codes fall through to the error toast.
        if (response.code() == 200) {
            listener?.markTourEnroll(
                joinData.gameId, joinData.gameName, joinData.tournamentId
            )
            Navigator.helper.toGamePlayArena(
                context = context,
                tournamentID = joinData.tournamentId,
                gameName = joinData.gameName,
                gamePlayUrl = joinData.gamePlayUrl,
                orientation = joinData.teamSize,
                gameIcon = joinData.gamePlayIcon,
                gameId = joinData.gameId,
                rewards = joinData.rewardsText,
                challengeType = joinData.challengeType
            )
            // For example, statusCode 50 with crownCost 10 becomes 40 and is saved under
            // currencyValueKey so the new balance persists. Joins that cost 0 skip both the
            // deduction and the write.
            if(joinData.crownCost != 0) {
                MiniAppManager.utils.statusCode -= joinData.crownCost
                MiniAppManager.utils.putDataToSP(
                    context,
                    MiniAppManager.utils.currencyValueKey,
                    MiniAppManager.utils.statusCode,
                    MiniAppManager.PrefType.INTEGER
                )
            }
        } else {
            Toast.makeText(
                context, "Tournament couldn't be joined. Please try later.", Toast.LENGTH_SHORT
            ).show()
        }
    }
}
