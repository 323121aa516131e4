/*
 * Shows one game row per entry in arenaItems. Every row inflates the same item layout, and each
 * GameItemViewHolder, which holds this adapter, binds itself by position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ArenaAdapter2(val mContext: Context, val arenaMainResponseItem: ArenaMainResponseItem) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mContext).inflate(LayoutIds.itemArenaGame, parent, false)
        return GameItemViewHolder(this, v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun getItemCount(): Int {
        return arenaMainResponseItem.arenaItems.size
    }
}
