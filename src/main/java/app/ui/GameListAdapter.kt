/*
 * Shows one row for each entry in mainObject.details, inflating the game item layout for every
 * row. Each GameViewHolder4 reads its entry back through this adapter by position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

internal class GameListAdapter(
    val context: Context,
    val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = mainObject.details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates GameViewHolder4, so this check passes for this adapter's
        // holders; any other holder type would be left unbound.
        if (holder is GameViewHolder4) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutIds.gameItem, parent, false)
        return GameViewHolder4(this, itemView)
    }
}
