/*
 * Shows one PlayerCardViewHolder row per detail of a MainResponseItem; each holder is given this
 * adapter and its position.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import app.ads.LayoutIds

class SingleItemAdapter(
    val context: Context,
    val mainObject: MainResponseItem,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount() = mainObject.details.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return PlayerCardViewHolder(
            this,
            android.view.LayoutInflater.from(context).inflate(
                LayoutIds.ITEM_PLAYER_CARD, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is PlayerCardViewHolder) holder.bind(position)
    }
}
