/*
 * Binds one game tile in a RecyclerView. It reads the item at the given position from the
 * adapter's mainObject, shows a lock icon for payable or subscription-gated items, loads the image
 * through Glide with rounded corners and a placeholder colour, and sets an accessibility label
 * from the action type. Clicks go through the companion helper to ItemClickRouter with the
 * adapter's prefs, context and mainObject.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameViewHolder12(
    private val adapter: MainObjectAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(position: Int) {
        val imageView = itemView.findViewById<ImageView>(IdRes.gameImage)
        val lockView = itemView.findViewById<ImageView>(IdRes.lockIcon)

        // This throws ClassCastException if the detail at this position is not an
        // OptimizedDetailsItem.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem


        // Handle lock visibility
        val isPayableBool: Boolean? = when (val value = item.isPayable) {
            is Boolean -> value
            is Int -> value == 1
            else -> null
        }

        // The lock shows when isPayable is true or 1; otherwise it shows only when subscriptions
        // is non-empty, so isPayable 0 with one subscription still shows it.
        if (isPayableBool == true) {
            lockView.visibility = View.VISIBLE
        } else {
            // Check subscriptions if not payable
            val subscriptions = item.subscriptions
            if (subscriptions.isNullOrEmpty()) {
                lockView.visibility = View.GONE
            } else {
                lockView.visibility = View.VISIBLE
            }
        }


        // Load image using Glide
        val request = Glide.with(adapter.context).load(item.image)
        val transformedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            ColorRes.placeholder,
            transformedRequest
        ).into(imageView)

        // Set content description for accessibility
        imageView.contentDescription = when (item.actionType) {
            "game_lunch" -> "Play ${item.title}"
            "game_detail" -> "${item.title} Details"
            else -> "Play ${item.title}"
        }

        // The position is captured at bind time, so a click routes whichever item held that
        // position when the view was last bound.
        imageView.setOnClickListener {
            onItemClick(adapter, position,it)
        }
    }

    companion object {

        /**
         * Helper function for item click handling
         */
        fun onItemClick(
            adapter: MainObjectAdapter, position: Int,view:View
        ) {
            ItemClickRouter.handleItemClick(
                    adapter.prefs,
                    adapter.context,
                    adapter.mainObject,
                    position,
                fromTab = false
            )
        }
    }
}
