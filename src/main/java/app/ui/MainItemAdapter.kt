/*
 * Adapter that shows one row per entry in the item's details. Every row is an ArenaItemViewHolder
 * inflated from arena_item.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MainItemAdapter(val context: Context, val mainObject: MainResponseItem) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when(holder) {
            is ArenaItemViewHolder -> holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is not used, so every position gets the same layout.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.arena_item, parent, false)
        return ArenaItemViewHolder(this, itemView)
    }
}
