/*
 * Acts as the Retrofit callback for a tournament join request. A network failure or a non-200
 * status is logged and shows a join-failure toast. A 200 response runs three steps in order:
 * enrollment tracking, an optional balance deduction, then navigation.
 */
package app.util

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonObject
import app.ui.AppTracker
import app.ui.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * On HTTP 200 it records enrollment, deducts coinCost from the stored balance, then opens the
 * tournament.
 */
class JoinTournamentCallback(
    private val appTracker: AppTracker,
    private val tournamentId: String,
    private val gameId: String,
    private val tournamentType: String,
    private val context: Context,
    private val arenaName: String,
    private val position: Int,
    private val prizeInfo: String,
    private val joinInfo: String,
    private val joinSource: String,
    private val coinCost: Int,
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        MiniAppManager.utils.logMessage(0, UtilApi.Instance.getTag(), "onFailure(): " + t.message)
        Toast.makeText(context, "Tournament couldn't be joined. Please try later.", Toast.LENGTH_SHORT).show()
    }
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Only a code of exactly 200 from ResponseUtils.getResponseCode counts as a successful
        // join. Every other value goes to the else branch.
        if (ResponseUtils.getResponseCode(call, "call", response, "response") == 200) {
            try {
                appTracker.markTourEnroll(tournamentId, gameId, tournamentType)
                // A zero cost skips both the balance change and the preference write. For example,
                // a balance of 500 with a coinCost of 50 gives 450, which is then stored as an
                // INTEGER under the currency key.
                if (coinCost != 0) {
                    MiniAppManager.utils.setStatusCode(MiniAppManager.utils.getStatusCode() - coinCost)
                    // This reads the balance back through getStatusCode, so it must stay after
                    // setStatusCode.
                    MiniAppManager.utils.putDataToSP(context, MiniAppManager.utils.getCurrencyValueKey(), MiniAppManager.utils.getStatusCode(), PrefType.INTEGER)
                }
                Navigator.helper.openTournament(
                    context,
                    tournamentType,
                    tournamentId,
                    arenaName,
                    position,
                    gameId = gameId,
                    prizeInfo = prizeInfo,
                    joinInfo = joinInfo,
                    joinSource = joinSource,
                )
            } catch (ex: Exception) {
                // Logged and shown to the user as a toast.
                MiniAppManager.utils.logMessage(0, UtilApi.Instance.getTag(), "exception joinTournament: " + ex.message)
                // Steps that ran before the exception, such as enrollment tracking or the
                // deduction, are not undone. This toast can therefore appear after a join that
                // already completed.
                Toast.makeText(context, "Tournament couldn't be opened. Please try later.", Toast.LENGTH_SHORT).show()
            }
        } else {
            MiniAppManager.utils.logMessage(0, UtilApi.Instance.getTag(), "!200 joinTournament")
            Toast.makeText(context, "Tournament couldn't be joined. Please try later.", Toast.LENGTH_SHORT).show()
        }
    }
}
