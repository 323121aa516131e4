/*
 * Binds one game tile in a section list. It loads the item's image through Glide with sizing,
 * rounded corners and a placeholder colour, and sets an accessibility description from the action
 * type. Taps go to ItemClickRouter. Each bind reads adapter.mainObject.details at the given
 * position.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameViewHolder14(private val adapter: SectionAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Obtained once per holder from the adapter's context; it is passed to the router as it is.
     */
    private val holder: AppTracker =
        AppTracker.getInstance(adapter.context)

    /**
     * Passes the holder's tracker, the adapter's context and mainObject, the position and false to
     * the router. The clicked view and screenName are not passed on.
     */
    private fun onItemClicked(viewHolder: GameViewHolder14, adapter: SectionAdapter, position: Int, view: View) {
        val screenName = ItemClickRouter.TAG
        ItemClickRouter.handleItemClick(viewHolder.holder, adapter.context, adapter.mainObject,position,false)
    }
    fun bindGameItem(position: Int) {
        val imageView: ImageView = itemView.findViewById(IdRes.iv_item)
        // The cast throws unless the item at position is an OptimizedDetailsItem, and position
        // must be within details.
        val gamesObject = adapter.mainObject.details[position] as OptimizedDetailsItem
        // Both numbers are passed unchanged, to ImageLoadUtils.apply and
        // RoundedCornersHelper.roundedCorners respectively.
        val ci = 80
        val delay = 4
        val requestBuilder = Glide.with(adapter.context).load(gamesObject.image)
        val sizedRequest = ImageLoadUtils.apply(ci, RequestOptions(), requestBuilder)
        // The rounded-corner options with the placeholder colour are layered over the sized
        // request before it loads into the view.
        ImageLoadUtils.withPlaceholder(
            RoundedCornersHelper.roundedCorners(delay, RequestOptions()) as RequestOptions,
            ColorRes.placeholder,
            sizedRequest
        ).into(imageView)
        val actionType = gamesObject.actionType
        // Only game_detail reads as Details. game_lunch and any other action get the Play wording,
        // so title Chess gives "Play Chess".
        when (actionType) {
            "game_lunch" -> {
                imageView.contentDescription = "Play ${gamesObject.title}"
            }
            "game_detail" -> {
                imageView.contentDescription = "${gamesObject.title} Details"
            }
            else -> {
                imageView.contentDescription = "Play ${gamesObject.title}"
            }
        }
        // The listener captures position at bind time, so the holder must be rebound if items
        // move.
        imageView.setOnClickListener {
            onItemClicked(this,adapter,position,it )
        }
    }
}
