package app.ui

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes

/**
 * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
 *
 * [PrizeViewHolder] defines the cached information for each View that needs to be updated when data changes in the given Adapter.
 *
 * @param view The root View of the item layout for this ViewHolder.
 */
class PrizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once per holder and reused on every bind; a missing id fails here, at
     * construction, because the properties are non-null.
     */
    val titleView: TextView = itemView.findViewById(IdRes.prizeTitleText)
    val cardView: CardView = itemView.findViewById(IdRes.prizeCardView)
}
