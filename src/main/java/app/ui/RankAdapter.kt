/*
 * RecyclerView adapter that shows a list of Ints as card_row chips. Each view holder is a
 * ChipViewHolder that receives this adapter, its binding and the context, and bind gets the item
 * and its position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.R

class RankAdapter(val onItemClicked: UgtScoreCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When null, getItemCount reports 0, so nothing is bound.
     */
    var items: List<Int>? = emptyList()
    /**
     * Starts at -1, meaning no item; this adapter never changes it, but each ChipViewHolder
     * receives the adapter.
     */
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout for each item.
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.card_row, viewGroup, false)
        // id always holds the last ID looked up, so the exception below names the missing view.
        var id = R.id.card_layout
        val cardLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (cardLayout != null) {
            id = R.id.card_text
            val cardText = ViewBindings.findChildViewById<TextView>(view, id)
            if (cardText != null) {
                val viewBinding = CardRowBinding(view as CardView, cardLayout, cardText)
                return ChipViewHolder(this, viewBinding,viewGroup.context)
            }
        }
        // a required child view is missing from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
       (viewHolder as ChipViewHolder).bind(items?.get(position),position)
    }
}
