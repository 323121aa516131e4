/*
 * Binds one game tile. It looks up the details entry at the given position through the adapter and
 * loads its image with Glide, center-cropped and decoded as RGB_565, with rounded corners and a
 * placeholder color on error. It then sets an accessibility description from the action type and
 * sends taps to ItemClickRouter together with the AppTracker instance.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

internal class GameViewHolder4(
    private val adapter: GameListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView = itemView.findViewById(IdRes.gameImage)
    /**
     * Fetched once per holder and reused by the click listener of every later bind.
     */
    private val game: AppTracker = AppTracker.getInstance(adapter.context) as AppTracker

    fun bind(position: Int) {
        // The cast throws if an entry in details is not an OptimizedDetailsItem.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem

        val request = Glide.with(adapter.context)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
        // Apply the shared image options before loading into the view
        ImageLoadUtils.apply(80, RequestOptions(), request)
            .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.imagePlaceholder))
            .into(image)

        // Set content description based on the action type
        image.contentDescription = when (item.actionType) {
            "game_lunch" -> "Play ${item.title}"
            "game_detail" -> "${item.title} Details"
            else -> "Play ${item.title}" // Default to Play if actionType is unknown
        }

        // The listener captures the position passed to bind; a recycled holder gets a new listener
        // on its next bind.
        image.setOnClickListener {
            ItemClickRouter.handleItemClick(game, adapter.context, adapter.mainObject, position, false)
        }
    }
}
