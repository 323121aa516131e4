/*
 * Lists a main response item's details in a RecyclerView. Every row inflates the same game item
 * layout and is bound through GameItemViewHolder2 by its position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

/**
 * Adapter for the detail items of a main response item.
 */
class MainObjectAdapter3(
    val context: Context,
    val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound rather than crashing.
        val viewHolder = holder as? GameItemViewHolder2 ?: return
        viewHolder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored. attachToRoot is false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(context)
            .inflate(
                LayoutIds.gameItem,
                parent,
                false
            )
        return GameItemViewHolder2(this, view)
    }
}
