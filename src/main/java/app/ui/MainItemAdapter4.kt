/*
 * RecyclerView adapter that shows at most limit tournament cards from items, each in an
 * ArenaCardViewHolder that holds this adapter. On selection, handleItemSelection can show a toast,
 * records a click event through AppTracker, and then asks UtilApi to join the tournament using the
 * item's fields.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.UtilApi

class MainItemAdapter4(val limit: Int, val context: Context, val items: ArrayList<OptimizedDetailsItem>) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val repository: AppTracker = AppTracker.getInstance(context)
	val selectionMap: MutableMap<Int, Boolean> = LinkedHashMap()

	/**
	 * state only decides whether the toast shows; the click event and the join call happen on
	 * every call. The event label is built by NumberUtils.sumToString from the action string, pos
	 * and 1.
	 */
	fun handleItemSelection(v: OptimizedDetailsItem, pos: Int, state: Boolean) {
		if (state) {
			Toast.makeText(context, context.getString(StringIds.item_click_message), Toast.LENGTH_SHORT).show()
		}
		val category = context.getString(StringIds.click_event_category)
		val action = context.getString(StringIds.click_event_action)
		repository.markClickEvent(
			category,
			action,
			NumberUtils.sumToString(action, "getString(...)", pos, 1),
			"", v.arenaGameId.toString(), "", v.arenaTournamentId.toString(), v.actionType
		)
		(UtilApi.Instance.joinTournament(
			context,v.arenaTournamentId.toString(),v.arenaGamePlayUrl, v.orientation,
			v.arenaGameName,v.image,  v.arenaGameId.toString(),v.arenaRewards,v.arenaJoiningFee, v.actionType))
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ArenaCardViewHolder) {
			holder.bind(position)
		}
	}

	override fun getItemCount(): Int {
		// Caps the count at limit. For example, 10 items with limit 4 show 4 cards, and limit 0
		// shows none.
		return items.size.coerceAtMost(limit)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(context).inflate(LayoutIds.tournament_card_item, parent, false)
		return ArenaCardViewHolder(this, view)
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	/**
	 * Each position is its own view type, so holders are only recycled into the same position.
	 * onCreateViewHolder ignores the type and inflates the same layout.
	 */
	override fun getItemViewType(position: Int): Int {
		return position
	}
}
