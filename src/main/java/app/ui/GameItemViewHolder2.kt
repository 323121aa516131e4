/*
 * Binds one details entry of a MainObjectAdapter3 to a titled card. Title and card colours come
 * from one of two colour pairs chosen by isFirstRun(), the card is labelled "Open <title>" for
 * accessibility, and taps go to ItemClickRouter with the bound position.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.util.MiniAppManager

class GameItemViewHolder2(val adapter: MainObjectAdapter3, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once per holder and reused on every bind.
     */
    val title: TextView = itemView.findViewById(IdRes.ch)
    val card: CardView = itemView.findViewById(IdRes.r1)
    val viewModel: AppTracker = AppTracker.getInstance(adapter.context) as AppTracker

    fun bind(position: Int) {
        // The cast throws ClassCastException if the entry at this position is not an
        // OptimizedDetailsItem.
        val rn = adapter.mainObject.details[position] as OptimizedDetailsItem
        title.setText(rn.title)
        if (MiniAppManager.utils.isFirstRun()) {
            title.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.F))
            card.setCardBackgroundColor(ContextCompat.getColor(adapter.context, ColorRes.l))
        } else {
            title.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.G))
            card.setCardBackgroundColor(ContextCompat.getColor(adapter.context, ColorRes.s))
        }
        card.setContentDescription("Open " + rn.title)
        card.setOnClickListener {
            val tag = BaseItemViewHolder.TAG
            ItemClickRouter.handleItemClick(
                viewModel, adapter.context, adapter.mainObject, position, false
            )
        }
    }
}
