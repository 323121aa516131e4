/*
 * Receives a success flag and a token for UGTDetails. On success it saves the token as a string
 * preference under the arena token key, then asks details to join using its own tournament fields.
 * Otherwise it shows a short toast.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import app.util.MiniAppManager

internal class TournamentJoinCallback3(private val details: UGTDetails) : (Boolean?, String) -> Unit {
    override fun invoke(success: Boolean?, token: String) {
        // Only true counts as success; null takes the failure branch.
        if (success == true) {
            MiniAppManager.putDataToSP(
                context = details,
                key = MiniAppManager.getArenaTokenKey(),
                data = token,
                prefType = MiniAppManager.PrefType.STRING
            )

            details.joinTournament(
                code = details.tournamentCode,
                title = details.title.toString(),
                shareText = details.shareText,
                count = details.playerCount,
                inviteCode = details.inviteCode,
                tournamentLink = details.tournamentLink
            )

        } else {
            Toast.makeText(
                details,
                "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
