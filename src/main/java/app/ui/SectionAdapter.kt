/*
 * RecyclerView adapter that shows one row per entry in mainObject.details. Each row is inflated
 * from the game_item14 layout into a GameViewHolder14, which binds itself by position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class SectionAdapter(
    @JvmField val context: Context,
    @JvmField val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val viewType: Int = 0

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun getItemViewType(position: Int): Int {
        // viewType is fixed at 0, so every position reports the same type and one kind of holder
        // serves the whole list.
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder14) {
            holder.bindGameItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(LayoutIds.game_item14, parent, false)
        return GameViewHolder14(this, view)
    }
}
