/*
 * Handles the result of an arena token request: on success it saves the token string in
 * preferences and reloads the arena's tournament, otherwise it shows a toast and closes the arena.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.GPArena
import app.util.MiniAppManager

class ArenaTournamentCallback(private val arena: GPArena) : ((Boolean?, String) -> Unit){
    override fun invoke(success: Boolean?, t: String) {
        if (success == true) {
            MiniAppManager.utils.putDataToSP(
                arena, MiniAppManager.utils.arenaTokenKey, t, MiniAppManager.PrefType.STRING
            )
            arena.fetchTournament(arena.tournamentId)
        } else {
            Toast.makeText(arena, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            arena.finish()
        }
    }
}
