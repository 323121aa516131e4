/*
 * RecyclerView adapter that shows one game row per entry in the response's details. Every row is
 * inflated from LayoutIds.gameItem and bound by a GameItemViewHolder4, which receives this
 * adapter.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ItemListAdapter4(
    val context: Context,
    val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // viewType is ignored, so all rows share one layout and holder type. Binding passes only
        // the position, so the holder reads its data through the adapter reference it was given.
        if (holder is GameItemViewHolder4) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(LayoutIds.gameItem, parent, false)
        return GameItemViewHolder4(this, view)
    }
}
