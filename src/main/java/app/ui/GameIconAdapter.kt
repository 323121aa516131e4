/*
 * Feeds a RecyclerView with one row per entry in mainObject.details. It inflates the gameIconItem
 * layout for each row and hands the adapter and the view to a GameViewHolder6.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class GameIconAdapter(val context: Context, val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val prefs: AppTracker = AppTracker.getInstance(context)

    override fun getItemCount(): Int = mainObject.details.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.gameIconItem, parent, false)
        return GameViewHolder6(this, view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Cast to the custom holder and call bind()
        if (holder is GameViewHolder6) {
            holder.bind(position)
        }
    }
}
