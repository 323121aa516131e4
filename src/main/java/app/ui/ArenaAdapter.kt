/*
 * Shows at most four arena tournaments from one response object as RecyclerView rows. Each row is
 * inflated from the tournament layout into a TournamentViewHolder6, which binds by position. The
 * companion functions let outside code reach the adapter's context and response. They also handle
 * an entry click by logging an event through AppTracker and then joining the tournament through
 * UtilApi.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.UtilApi

class ArenaAdapter(context: Context, mainObject: ArenaMainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val repository: AppTracker = AppTracker.getInstance(context)
    val context: Context = context
    val cache: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()
    val mainObject: ArenaMainResponseItem = mainObject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(this.context).inflate(LayoutIds.tournamentItem, parent, false)
        return TournamentViewHolder6(this, inflate)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for that same position. onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TournamentViewHolder6) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at four: six arena items show 4 rows, two items show 2. A null
        // arenaItems list throws here.
        return Math.min(this.mainObject.arenaItems!!.size, 4)
    }

    companion object {
        fun getContext(adapter: ArenaAdapter): Context {
            return adapter.context
        }

        // Tracks the click on an arena entry and opens its game, optionally showing a toast first.
        fun onEntryClick(adapter: ArenaAdapter, item: ArenaItems, position: Int, showToast: Boolean) {
            if (showToast) {
                val context = adapter.context
                Toast.makeText(context, context.getString(StringIds.entryToast), Toast.LENGTH_SHORT).show()
            }
            val repository = adapter.repository
            val category = adapter.context.getString(StringIds.eventCategory)
            val action = adapter.context.getString(StringIds.eventAction)
            // The third field is the one-based slot, so a click at position 0 is reported as "1".
            // The event is recorded before the tournament is opened.
            repository.markClickEvent(
                category, action, (position + 1).toString(), "", item.gameId.toString(), "",
                item.id.toString(), ""
            )
            UtilApi.joinTournament(
                adapter.context, item.id.toString(), item.clickUrl, item.orientation, item.gameName, item.image,
                item.gameId.toString(), item.tournamentRewards, item.joiningFee, item.actionType
            )
        }

        fun getMainObject(adapter: ArenaAdapter): ArenaMainResponseItem {
            return adapter.mainObject
        }
    }
}
