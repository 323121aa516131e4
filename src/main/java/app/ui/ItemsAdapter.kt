/*
 * Supplies one row per entry in mainObject.arenaItems. Each row is inflated from
 * LayoutIds.itemLayout into an ItemViewHolder3 that receives this adapter and binds itself by
 * position. Every row uses the same view type.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

/**
 * Adapter for the items of an arena section.
 */
class ItemsAdapter(
    val context: Context,
    val mainObject: ArenaMainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        AppTracker.getInstance(context)
    }

    override fun getItemCount(): Int = mainObject.arenaItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, though onCreateViewHolder only ever creates
        // ItemViewHolder3.
        if (holder is ItemViewHolder3) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        return ItemViewHolder3(
            this,
            inflater.inflate(LayoutIds.itemLayout, parent, false)
        )
    }
}
