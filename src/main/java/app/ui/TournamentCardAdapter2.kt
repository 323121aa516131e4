/*
 * Gives a RecyclerView one icon card per entry in mainObject.arenaItems. Each row inflates the
 * same layout into a GameIconViewHolder, which is bound by its position alone, so the item count
 * and the holder's binding must use the same indexing.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class TournamentCardAdapter2(
    val context: Context,
    val mainObject: ArenaMainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        val tracker = AppTracker.getInstance(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(context)
            .inflate(
                LayoutIds.v2HomeTopIcon,
                parent, false
            )
        return GameIconViewHolder(this, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameIconViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return mainObject.arenaItems.size
    }
}
