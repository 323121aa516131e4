/*
 * Handles a tournament join result. On failure it shows a short toast. On success it stores the
 * returned string under arenaTokenKey and then records the item click through the GridItemAdapter.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager

class TournamentJoinCallback(
    private val owner: GridItemAdapter,
    private val item: OptimizedDetailsItem,
    private val position: Int,
    private val flag: Boolean
) : (Boolean?, String) -> Unit {

    override fun invoke(success: Boolean?, tokenOrMessage: String) {
        // A null success counts as failure, the same as false.
        if (success != true) {
            Toast.makeText(
                owner.context,
                "Tournament couldn't be join right now. Please try later",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val utils = MiniAppManager.utils
            // The token is stored first, so it is already saved when trackItemClick runs.
            utils.putDataToSP(owner.context, utils.arenaTokenKey, tokenOrMessage, MiniAppManager.PrefType.STRING)
            owner.trackItemClick(item, position, flag)
        }
    }
}
