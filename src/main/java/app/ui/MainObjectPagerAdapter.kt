/*
 * Lays out the details of one MainResponseItem as game cards, each bound by a GameViewHolder10
 * that gets this adapter and the position to draw.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class MainObjectPagerAdapter(
    val context: Context,
    val mainObject: MainResponseItem,
    val layoutType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Only an even number of items is shown.
    override fun getItemCount(): Int {
        val size = mainObject.details.size
        // Example: 7 details give 6 cards, so the last odd item is never shown; 0 details give 0.
        if (size % 2 == 0) {
            return size
        }
        return size - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is GameViewHolder10 -> {
                holder.bindItem(position)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(LayoutIds.item_game_card, parent, false)
        val layoutParams = itemView.layoutParams
        var width = context.resources.displayMetrics.widthPixels.toDouble()
        // Layout types 41 and 42 fit 3.5 cards across the screen and all others 2.2; on a
        // 1080-pixel-wide screen that gives cards of 308 or 490 pixels after toInt truncates.
        val final = if (layoutType == 41 || layoutType == 42) 3.5 else 2.2
        val width1 = width / final
        layoutParams.width = width1.toInt()
        itemView.layoutParams = layoutParams
        return GameViewHolder10(this, itemView)

    }
}
