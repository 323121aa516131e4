/*
 * Binds one entry of the pager adapter's mainObject.details into a game card. It picks the card
 * image view by the adapter's layoutType, shows or hides the arena image, loads the entry's image
 * through Glide, sets accessibility text and routes clicks to ItemClickRouter.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

class GameViewHolder10(
    val adapter: MainObjectPagerAdapter, itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val viewModel: AppTracker = AppTracker.getInstance(adapter.context)


    fun bindItem(position: Int) {
        val gameCard = when (adapter.layoutType) {
            // Layout types 41, 42 and 43 each use their own image view ID, and every other type
            // uses trending_game. The !! throws if the chosen ID is not in the item view.
            41 -> itemView.findViewById<ImageView>(IdRes.trending_game_card)!!
            42 -> itemView.findViewById<ImageView>(IdRes.trending_game_clockwise)!!
            43 -> itemView.findViewById<ImageView>(IdRes.trending_game_ant_cat)!!
            else -> itemView.findViewById<ImageView>(IdRes.trending_game)!!
        }
        val arenaImg = itemView.findViewById<ImageView>(IdRes.arenaGameImg)
        // The position indexes into mainObject.details, so it must be within that list's
        // bounds.
        val item = adapter.mainObject.details[position]
        // The flag may arrive either as a Boolean or as an Int where 1 means true
        when (item.isPayable) {
            // true and 1 both show the arena image. Otherwise it shows only when subscriptions is
            // non-empty, so null or empty hides it.
            true -> arenaImg.visibility = View.VISIBLE
            1 -> arenaImg.visibility = View.VISIBLE
            else -> if (item.subscriptions.isNullOrEmpty()) arenaImg.visibility =
                View.GONE else arenaImg.visibility = View.VISIBLE

        }
        gameCard.visibility = View.VISIBLE
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context).load(item.image)
        val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            ColorRes.whiteColor,
            sizedRequest
        ).into(gameCard)
        // game_lunch and any unknown actionType both read Play plus the title; only game_detail
        // reads the title plus Details.
        gameCard.contentDescription = when (item.actionType) {
            "game_lunch" -> "Play ${item.title}"
            "game_detail" -> "${item.title} Details"
            else -> "Play ${item.title}"
        }
        gameCard.setOnClickListener {
            val tag = ItemClickRouter.TAG
            // position is captured when the card is bound, and the click passes it together with
            // the adapter's whole mainObject.
            ItemClickRouter.handleItemClick(
                viewModel, adapter.context, adapter.mainObject, position, false
            )
        }
    }

}
