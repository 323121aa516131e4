/*
 * Plain holder that looks up a title TextView and a CardView once, leaving all binding to the
 * caller.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes

class TitleCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(IdRes.Me)
    val card: CardView = itemView.findViewById(IdRes.S0)
}
