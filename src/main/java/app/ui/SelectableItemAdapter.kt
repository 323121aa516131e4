/*
 * Lists every arena item of an ArenaMainResponse. Each row is a TournamentViewHolder that receives
 * this adapter and its position. A click logs a tournament click event through AppTracker and then
 * passes the item's fields to UtilApi.joinTournament.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.UtilApi
import navigation.AppTracker

class SelectableItemAdapter(
    val context: Context,
    val mainObject: ArenaMainResponse,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    val prefs: AppTracker = AppTracker.getInstance(context)
    val selectedItems = mutableMapOf<Any, Any>()

    override fun getItemCount(): Int {
        return mainObject.arenaItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return TournamentViewHolder(
            this,
            android.view.LayoutInflater.from(context).inflate(
                LayoutIds.ITEM_TOURNAMENT, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is TournamentViewHolder) holder.bind(position)
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView does not
     * reuse a holder across positions.
     */
    override fun getItemViewType(position: Int) = position

    fun onItemClicked(item: ArenaItem, i: Int, checked: Boolean) {
        // When checked is true the enroll-failed toast is shown, but the event logging and the
        // join call below still run.
        if (checked) {
            Toast.makeText(
                context,
                context.getString(StringIds.ENROLL_FAILED_MESSAGE),
                Toast.LENGTH_SHORT
            ).show()
        }
        val string = context.getString(StringIds.EVENT_NAME_TOURNAMENT)
        val string2 = context.getString(StringIds.EVENT_NAME_SOURCE)
        // The logged position is one-based, so row 0 is sent as "1"; the unused fields are filled
        // with empty strings.
        prefs.markClickEvent(
            string, string2, (i + 1).toString(), "", item.gameId.toString(), "", item.id.toString(), ""
        )
        // Every item field is forwarded unchanged; ids are converted to strings first.
        UtilApi.joinTournament(
            context,
            item.id.toString(),
            item.clickUrl,
            item.orientation,
            item.gameName,
            item.image,
            item.gameId.toString(),
            item.tournamentRewards,
            item.joiningFee,
            item.actionType
        )
    }
}
