/*
 * Groups the details of one MainResponseItem into rows of three, inflating one
 * TripleGameViewHolder per row and giving it only the row index.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import app.ads.LayoutIds

class GridItemAdapter2(
    val context: Context,
    val mainObject: MainResponseItem,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // This is ceiling division of the detail count by three: 7 details give 2 + 1 = 3 rows, 6
        // give 2, and 0 give 0.
        return if (mainObject.details.size % 3 == 0) mainObject.details.size / 3 else (mainObject.details.size / 3) + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return TripleGameViewHolder(
            this,
            android.view.LayoutInflater.from(context).inflate(
                LayoutIds.ITEM_TRIPLE_GAME, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is TripleGameViewHolder) holder.bind(position)
    }
}
