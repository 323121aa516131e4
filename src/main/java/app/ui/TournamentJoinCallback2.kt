/*
 * Handles the result of a join request for a tournament item. On success, the response body is
 * stored as a string preference under arenaTokenKey, and the adapter's handleItemSelection
 * continues with the same item, position and isArena flag. A false or null success shows a toast
 * instead and stores nothing.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager

/** Stores the returned token and continues with the selection, or tells the user that joining failed. */
class TournamentJoinCallback2(
    private val arenaAdapterHolder: MainItemAdapter4, val item: OptimizedDetailsItem,
    val position: Int,
    val isArena: Boolean
) : (Boolean?, String) -> Unit {
    override fun invoke(
        success: Boolean?,
        responseBody: String
    ) {
            if (success == true) {
                // Stored before handleItemSelection runs, so the token is already saved when the
                // selection continues.
                MiniAppManager.utils.putDataToSP(
                    context = arenaAdapterHolder.context,
                    key = MiniAppManager.utils.arenaTokenKey,
                    data = responseBody,
                    prefType = MiniAppManager.PrefType.STRING
                )
                arenaAdapterHolder.handleItemSelection(
                    v = item,
                    pos = position,
                    state = isArena
                )
            } else {
                Toast.makeText(
                    arenaAdapterHolder.context,
                    "Tournament couldn't be join right now. Please try later",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

}
