/*
 * Shows a list of Int values as price chips, one PriceChipViewHolder per item. onCreateViewHolder
 * inflates the chip layout, checks its icon, inner layout and text views in that order, and builds
 * a CardHeaderBinding. Each holder receives this adapter, so it can reach items, selectedPosition
 * and onItemClicked.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings

class NumberListAdapter internal constructor(internal val onItemClicked: UgtCountHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Int>? = null
    /**
     * Starts at -1, which matches no adapter position.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.priceChipItem, parent, false)
        // id tracks the last lookup, so the exception names the first view that is missing.
        var id = IdRes.priceChipIcon
        val chipIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (chipIcon != null) {
            id = IdRes.priceChipLayout
            val chipLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (chipLayout != null) {
                id = IdRes.priceChipText
                val chipText = ViewBindings.findChildViewById<TextView>(view, id)
                if (chipText != null) {
                    // The root is cast to CardView only after all three lookups have succeeded.
                    val cardView = view as CardView
                    val binding = CardHeaderBinding(cardView, chipIcon, chipLayout, chipText)
                    return PriceChipViewHolder(
                        this,
                        binding,
                        parent.context
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * A null items list counts as empty, so binding only happens while a list is set.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PriceChipViewHolder).apply {
            bind(items?.get(position), position)
        }
    }
}
