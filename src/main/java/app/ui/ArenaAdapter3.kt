/*
 * Feeds a RecyclerView from a list of untyped items. It inflates the same tournament-game row for
 * every position and passes each item, the context and the click handler to ItemViewHolder.bind.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ArenaAdapter3(
    gameList: ArrayList<Any>,
    context: FragmentActivity,
    onItemClicked: GameItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    val onItemClicked: GameItemClickHandler = onItemClicked
    val gameList: ArrayList<Any> = gameList

    override fun getItemCount(): Int {
        return gameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume that onCreateViewHolder made the holder and that every list element is
        // a TournamentGameItem; any other element throws ClassCastException at bind time.
        val item = holder as ItemViewHolder
        item.bind(gameList[position] as TournamentGameItem, context, onItemClicked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to its
        // parent.
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_tournament_game, parent, false)
        return ItemViewHolder(view)
    }
}
