/*
 * Binds one game card in a RecyclerView list. The constructor looks up the card, icon and badge
 * views once and fetches the shared AppTracker. bind reads the item at the given position from the
 * adapter's details list. It then tints the card, loads images with Glide, sets the title and an
 * accessibility label, and wires a click that routes through ItemClickRouter.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GameViewHolder8(
    val adapter: TournamentAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val cardView: CardView = itemView.findViewById(IdRes.gameCard)
    val iconView: ImageView = itemView.findViewById(IdRes.gameIcon)
    val badgeView: ImageView = itemView.findViewById(IdRes.gameBadge)

    val viewModel = AppTracker.getInstance(adapter.context) as AppTracker


    fun bind(position: Int) {
        // Throws ClassCastException if the entry at this position is not an OptimizedDetailsItem.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem

        itemView.apply {
            // Color.parseColor throws IllegalArgumentException when bgColor is not a recognised
            // color string such as "#1A2B3C".
            cardView.backgroundTintList = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor(item.bgColor)
            )

            if (item.image.isNotEmpty()) {
                ImageLoadUtils.apply(80, RequestOptions(), Glide.with(adapter.context).load(item.image))
                    .apply(RequestOptions().transform(RoundedCorners(4)))
                    .centerCrop()
                    .into(badgeView)
            } else {
                // Holders are recycled, so without this clearing a badge from a previously bound
                // item would stay visible.
                Glide.with(adapter.context).clear(badgeView)
                badgeView.setImageDrawable(null)
            }

            ImageLoadUtils.apply(80, RequestOptions(), Glide.with(adapter.context).load(item.source).centerCrop())
                .apply(RequestOptions().transform(RoundedCorners(4)))
                .into(iconView)

            itemView.findViewById<TextView>(IdRes.gameTitle).text = item.title


            // Only "game_detail" gets the Details label; "game_lunch" and every other action type
            // read as Play.
            when (item.actionType) {
                "game_lunch" -> cardView.contentDescription = "Play ${item.title}"

                "game_detail" -> cardView.contentDescription = "${item.title} Details"

                else -> cardView.contentDescription = "Play ${item.title}"

            }

            cardView.setOnClickListener {
                val screenName = app.utils.AppUtils.screenName
                // Uses the position captured when bind ran, not the holder's current position at
                // click time.
                ItemClickRouter.handleItemClick(
                    viewModel,
                    adapter.hostActivity,
                    adapter.section,
                    position,
                    false
                )
            }

        }
    }

}
