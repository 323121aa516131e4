/*
 * Adapter that shows a list of chips, one per Int in items, each bound through
 * ColorChipViewHolder. Each holder is built from the inflated chip layout plus two child views
 * that must exist.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings as ViewLookup

class ItemAdapter2(val onItemClicked: RankFilterHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with no selection. The adapter passes itself to each holder, which may read or change
     * this value.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var items: ArrayList<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.chipItem, parent, false)
        // id is reassigned before each lookup, so if a lookup fails the exception names the view
        // that was missing.
        var id = IdRes.chipLayout
        val layout = ViewLookup.findChildViewById(view, id) as ConstraintLayout?
        if (layout != null) {
            id = IdRes.chipText
            val textView = ViewLookup.findChildViewById(view, id) as TextView?
            if (textView != null) {
                val binding = CardItemBinding2(view as CardView, layout, textView)
                return ColorChipViewHolder(this, binding, parent.context)
            }
        }
        // Reached when either child view is absent. The layout must contain both chipLayout and
        // chipText.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never asked for a position.
     */
    override fun getItemCount(): Int = items?.size?:0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        (holder as ColorChipViewHolder).bind(item, position)
    }
}
