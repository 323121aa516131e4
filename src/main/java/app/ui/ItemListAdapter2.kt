/*
 * Feeds a list of tournaments into win-row holders. setData must come before any view is created,
 * because inflation uses the context it stores. Until then the adapter reports zero items.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ItemListAdapter2 :
    RecyclerView.Adapter<WinRowViewHolder>() {
    var items: List<Tournament>? = null
    var context: Context? = null

    /**
     * Replaces the whole list and redraws every row, with no item-level diff.
     */
    fun setData(mContext: Context, mList: List<Tournament>) {
        context = mContext
        items = mList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WinRowViewHolder, position: Int) {
        if (items != null) {
            val tournament = items!![position]
            // Keeps each bound holder out of the recycle pool, so every position gets its own
            // view.
            holder.setIsRecyclable(false)
            if (context != null) {
                // When no context has been stored, the holder stays unbound.
                holder.bind(tournament, context!!, position)
            }
        }
    }

    /**
     * Inflates with the stored context rather than parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinRowViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.win_row, parent, false)
        return WinRowViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items!!.size
        } else {
            0
        }
    }
}
