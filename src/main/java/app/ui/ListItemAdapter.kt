/*
 * Binds a nullable list of leaderboard entries into ResultViewHolder rows, passing each entry, the
 * context and the shared SelfResult callbacks to the holder's bind.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ListItemAdapter(
	private val items: ArrayList<LeaderBoardItem?>?, private val context: Context, private val callbacks: SelfResult?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

	override fun getItemCount(): Int {
		return items?.size ?: 0
	}

	/**
	 * A null list reports zero items, so get is never reached; null entries still reach bind, and
	 * every holder is marked as not recyclable.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = items?.get(position)
		(holder as ResultViewHolder?)!!.setIsRecyclable(false)
		holder.bind(item, context, callbacks)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(LayoutIds.o0, parent, false)
		return ResultViewHolder(view)
	}
}
