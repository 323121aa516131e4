/*
 * Shows a list of LedgerEntry items as match-result rows, inflating one layout per row and giving
 * each entry, with the context, to MatchResultViewHolder.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

 class ItemListAdapter3(val context: Context, val items: ArrayList<LedgerEntry>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val holderContext: Context = context

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        // Only MatchResultViewHolder is created below, so this cast holds; each bound holder is
        // marked non-recyclable.
        val realHolder = holder as MatchResultViewHolder
        realHolder.setIsRecyclable(false)
        realHolder.bindItem(item, holderContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(LayoutIds.matchResultItem, parent, false)
        return MatchResultViewHolder(itemView)
    }
}
