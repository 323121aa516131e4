/*
 * Receives a join result and a token. On true, it saves the token under arenaTokenKey in shared
 * preferences, then forwards the click to the adapter.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager

class JoinTournamentCallback3(private val adapter: SelectableItemAdapter, private val item: ArenaItems,private val position:Int, private val isSolo:Boolean):Function2<Boolean?,String,Unit>{
    override fun invoke(
        tournamentResp: Boolean?,
        tokenHolder: String
    ) {
        // A null result is handled like false and shows the toast.
        if(tournamentResp == true){
            MiniAppManager.utils.putDataToSP(
                context = adapter.context,
                MiniAppManager.utils.arenaTokenKey,
                tokenHolder,
                MiniAppManager.PrefType.STRING
            )
            // Called after the token is stored, so the click handling runs with the token already
            // saved.
            adapter.onItemClicked(item,position,isSolo)
        }else {
            Toast.makeText(
                adapter.context,
                "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
